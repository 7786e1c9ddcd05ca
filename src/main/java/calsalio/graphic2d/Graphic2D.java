/*
 * Draws textured quads, flat rectangles and lines in screen pixels through OpenGL ES 1.1, all
 * through static state. Prepare2DView must run first: it sets the orthographic projection,
 * blending and client arrays, and allocates the shared four-vertex position and UV arrays with
 * their direct buffers. Each image call works out an anchored screen rectangle and a UV range,
 * writes one quad through Create or CreateClipped into those shared buffers, and then Render or
 * RenderColor binds the texture and draws it. The clip rectangle from SetClip and the colour from
 * SetColor are shared by every call. Each draw overwrites the buffers, so a quad must be rendered
 * before the next one is built.
 */
package calsalio.graphic2d;

import android.graphics.Canvas;

import calsalio.system.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL11;

public class Graphic2D {

	/**
	 * Anchor bits read by the image and region methods; computeOutCode reuses TOP, BOTTOM, LEFT
	 * and RIGHT as Cohen-Sutherland region bits.
	 */
	public static final int TOP = 0x00000010;
	public static final int BOTTOM = 0x00000020;
	
	public static final int LEFT = 0x0000004;
	public static final int RIGHT = 0x0000008;
		
	public static final int VCENTER = 0x0000002;
	public static final int HCENTER = 0x0000001;
	
	/**
	 * Transform bits tested only against the transform argument of DrawRegion, so sharing values
	 * with HCENTER and VCENTER does not clash with the anchor bits.
	 */
	public static final int VMIRROR = 0x0000001;
	public static final int HMIRROR = 0x0000002;
	
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR = HMIRROR;
	
	/**
	 * Colour packed as 0xRRGGBB, split into 0..255 channels by SetColor; only the four-argument
	 * FillRect reads the channels.
	 */
	private static int m_nActiveColor = 0;
	private static int m_nActiveColorR = 0;
	private static int m_nActiveColorG = 0;
	private static int m_nActiveColorB = 0;
	
	public static void SetColor( int nColor )
	{
		m_nActiveColor = nColor;
		// Example: 0xFF8000 gives R=255, G=128, B=0; any bits above 24 are dropped by the shifts
		// and masks.
		m_nActiveColorR = (m_nActiveColor >> 16) & 0x000000FF;
		m_nActiveColorG = (m_nActiveColor >> 8 ) & 0x000000FF;
		m_nActiveColorB = (m_nActiveColor      ) & 0x000000FF;
	}
	
	public static void DrawLine( int x1, int y1, int x2, int y2 )
	{
		Line2D( x1, y1, x2, y2, 0.0f, 0.0f, 0.0f );
	}
	
	public static void FillRect( int x, int y, int w, int h )
	{
		// Converts width and height into a far corner and each channel into 0..1, so R=255 becomes
		// 1.0 and R=128 about 0.502.
		FillRect( x, y, x + w, y + h, m_nActiveColorR / 255.0f , m_nActiveColorG / 255.0f,
									  m_nActiveColorB / 255.0f );
	}

	public static void SetDrawContext( Canvas c )
	{
	}
	
	/**
	 * Clip stored as edges, defaulting to a 320x480 area; a zero width or height makes the draw
	 * methods return without drawing.
	 */
	private static int m_nClipLeft = 0;
	private static int m_nClipTop = 0;
	private static int m_nClipRight = 320;
	private static int m_nClipBottom = 480;
	
	/**
	 * Direct native-order buffers handed to glVertexPointer and glTexCoordPointer; they stay null
	 * until Prepare2DView, and any Create call before that throws a NullPointerException.
	 */
	private static FloatBuffer m_fVertexBuffer = null;
	private static FloatBuffer m_fTexCoordBuffer = null;
	/**
	 * Four (x,y) pairs in triangle-strip order, reused by every draw call.
	 */
	private static float[] m_Position = null;
	private static float[] m_UV = null;
	
	// Cohen-Sutherland region code of a point relative to the clip rectangle
	public static int computeOutCode( int x, int y, int xmin, int ymin, int xmax, int ymax )
	{
		// TOP/BOTTOM and RIGHT/LEFT are each exclusive, and a point on an edge counts as inside.
		// Example with 0..320 by 0..480: (-5, 500) gives TOP|LEFT = 0x14.
		int code = 0;
		if(y > ymax)
			code |= TOP;
		else if(y < ymin)
			code |= BOTTOM;
		if(x > xmax)
			code |= RIGHT;
		else if(x < xmin)
			code |= LEFT;
		
		return code;
	}
	
	public static void Prepare2DView( int screenX, int screenY )
	{
		OpenGLRenderer.GL.glViewport( 0, 0, screenX, screenY );
		OpenGLRenderer.GL.glMatrixMode( GL11.GL_PROJECTION	);
		OpenGLRenderer.GL.glLoadIdentity();
		// Passing screenY as bottom and 0 as top puts the origin at the top-left with y growing
		// downward, so vertices are plain pixel coordinates.
		OpenGLRenderer.GL.glOrthof( 0.0f, screenX, screenY, 0.0f, -10.0f, 10.0f );
		
		// Source colour is added without being scaled by its alpha; DrawImageAdd switches this to
		// ONE,ONE for one call and then restores this pair.
		OpenGLRenderer.GL.glBlendFunc( GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_ALPHA );
		
		OpenGLRenderer.GL.glEnable( GL11.GL_BLEND );
				
		OpenGLRenderer.GL.glDisable( GL11.GL_LIGHTING );
		// Texture coordinates stay enabled by default; FillRect and Line2D turn them off for their
		// flat draw and turn them back on afterwards.
		OpenGLRenderer.GL.glEnableClientState( GL11.GL_VERTEX_ARRAY );
		OpenGLRenderer.GL.glEnableClientState( GL11.GL_TEXTURE_COORD_ARRAY );
		
		OpenGLRenderer.GL.glDisableClientState( GL11.GL_NORMAL_ARRAY );
		OpenGLRenderer.GL.glDisableClientState( GL11.GL_COLOR_ARRAY );
		
		// Allocated once: 8 floats take 32 bytes, and native byte order lets GL read the floats
		// directly.
		if( null == m_Position )
		{
			m_Position = new float[ 4 * 2];
			ByteBuffer vbb = ByteBuffer.allocateDirect( m_Position.length * 4 );
			vbb.order(ByteOrder.nativeOrder() );
			m_fVertexBuffer = vbb.asFloatBuffer();
		}
		if( null == m_UV )
		{
			m_UV = new float[ 4 * 2 ];
			ByteBuffer vbb = ByteBuffer.allocateDirect( m_UV.length * 4 );
			vbb.order(ByteOrder.nativeOrder() );
			m_fTexCoordBuffer = vbb.asFloatBuffer();
		}
	}
		
	public static void Create( float x1, float y1, float u1, float v1,
						float x2, float y2, float u2, float v2 )
	{
		// Order (x1,y1), (x1,y2), (x2,y1), (x2,y2) makes a two-triangle strip that covers the
		// rectangle.
		m_Position[0] = x1;
		m_Position[1] = y1;	
		m_Position[2] = x1;
		m_Position[3] = y2;	
		m_Position[4] = x2;
		m_Position[5] = y1;	
		m_Position[6] = x2;
		m_Position[7] = y2;	
		
		// put leaves the position at 8, so rewinding lets GL read from the start and keeps the
		// next put from overflowing the buffer.
		m_fVertexBuffer.put( m_Position, 0, m_Position.length );
		m_fVertexBuffer.position( 0 );
		
		m_UV[0] = u1;
		m_UV[1] = v1;
		m_UV[2] = u1;
		m_UV[3] = v2;
		m_UV[4] = u2;
		m_UV[5] = v1;
		m_UV[6] = u2;
		m_UV[7] = v2;
		
		m_fTexCoordBuffer.put( m_UV, 0, m_UV.length );
		m_fTexCoordBuffer.position( 0 );
	}
	
	public static void CreateClipped( float x1, float y1, float u1, float v1,
		float x2, float y2, float u2, float v2  )
	{
		// A rectangle entirely outside the clip becomes a quad of no area, so the draw that
		// follows shows nothing rather than the last quad.
		if(  (x1 > m_nClipRight) || (x2 < m_nClipLeft ) ||
			(y1 > m_nClipBottom) || (y2 < m_nClipTop ) )
		{
			Create( 0, 0, 0, 0, 0, 0, 0, 0 );
			return;
		}
		
		// Start from the unclipped values; a side is replaced only when the rectangle reaches past
		// that clip edge.
		float nx1 = x1;
		float ny1 = y1;
		float nu1 = u1;
		float nv1 = v1;
		
		float nx2 = x2;
		float ny2 = y2;
		float nu2 = u2;
		float nv2 = v2;
		
		float fL;
		float fRatio;
		float fNL;
		
		// Each edge interpolates from the original x1..x2 span, so a later right clip still
		// measures against the full span. Example: x1=-10, x2=30, left=0, u 0..1: fRatio=10/40=0.25,
		// so nu1=0.25 and nx1=0.
		if( x1 <= m_nClipLeft )
		{
			fL = x2 - x1;
			fNL = m_nClipLeft - x1;
			fRatio = fNL / fL;
			fL = u2 - u1;
			nu1 = u1 + fRatio * fL;
			
			nx1 = m_nClipLeft;
		}
		// Same interpolation as the left edge, applied to y and v, and again measured over the
		// original y1..y2 span.
		if( y1 <= m_nClipTop )
		{
			fL = y2 - y1;
			fNL = m_nClipTop - y1;
			fRatio = fNL / fL;
			fL = v2 - v1;
			nv1 = v1 + fRatio * fL;
			
			ny1 = m_nClipTop;
		}
		// nu2 is derived from u1 and the original x1, not from nu1, so a left clip does not skew
		// it. Example: x1=-10, x2=30, right=20: fRatio=30/40=0.75, so nu2=0.75.
		if( x2 >= m_nClipRight )
		{
			fL = x2 - x1;
			fNL = m_nClipRight - x1;
			fRatio = fNL / fL;
			fL = u2 - u1;
			nu2 = u1 + fRatio * fL;
			
			nx2 = m_nClipRight;
		}
		// Example: y1=470, y2=490, bottom=480, v 0..1: fRatio=10/20=0.5, so nv2=0.5 and ny2=480.
		// Mirrored UVs also work, because v2-v1 keeps its sign.
		if( y2 >= m_nClipBottom )
		{
			fL = y2 - y1;
			fNL = m_nClipBottom - y1;
			fRatio = fNL / fL;
			fL = v2 - v1;
			nv2 = v1 + fRatio * fL;
			
			ny2 = m_nClipBottom;
		}
		
		// Same strip order as Create, built from the clipped corners.
		m_Position[0] = nx1;
		m_Position[1] = ny1;	
		m_Position[2] = nx1;
		m_Position[3] = ny2;	
		m_Position[4] = nx2;
		m_Position[5] = ny1;	
		m_Position[6] = nx2;
		m_Position[7] = ny2;	
						
		m_fVertexBuffer.put( m_Position, 0, m_Position.length );
		m_fVertexBuffer.position( 0 );
		
		m_UV[0] = nu1;
		m_UV[1] = nv1;
		m_UV[2] = nu1;
		m_UV[3] = nv2;
		m_UV[4] = nu2;
		m_UV[5] = nv1;
		m_UV[6] = nu2;
		m_UV[7] = nv2;
		
		m_fTexCoordBuffer.put( m_UV, 0, m_UV.length );
		m_fTexCoordBuffer.position( 0 );
	}
	
	public static void Render( CGAndroidTexture texture )
	{
		// Depth test and depth writes are off so quads stack in call order; afterwards the front
		// face, depth test and mask are set back to CW, on and true whatever they were before.
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CCW );
		OpenGLRenderer.GL.glDisable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( false );
		
		// Identity modelview leaves the pixel coordinates to the orthographic projection set in
		// Prepare2DView.
		OpenGLRenderer.GL.glMatrixMode( GL11.GL_MODELVIEW );
		OpenGLRenderer.GL.glLoadIdentity();
		
		texture.Activate();
				
		// White colour so the texture is drawn without a tint; RenderColor differs only in passing
		// its own colour here.
		OpenGLRenderer.GL.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		OpenGLRenderer.GL.glVertexPointer( 2, GL11.GL_FLOAT, 0, m_fVertexBuffer );
		OpenGLRenderer.GL.glTexCoordPointer( 2, GL11.GL_FLOAT, 0, m_fTexCoordBuffer );
		// Draws the four vertices last written by Create or CreateClipped.
		OpenGLRenderer.GL.glDrawArrays( GL11.GL_TRIANGLE_STRIP, 0, 4);
		
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CW );
		OpenGLRenderer.GL.glEnable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( true );
	}
	
	public static void RenderColor( CGAndroidTexture texture, float r, float g, float b, float a )
	{
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CCW );
		OpenGLRenderer.GL.glDisable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( false );
		
		OpenGLRenderer.GL.glMatrixMode( GL11.GL_MODELVIEW );
		OpenGLRenderer.GL.glLoadIdentity();
		
		texture.Activate();
				
		// Caller-supplied tint and alpha take the place of the white used by Render.
		OpenGLRenderer.GL.glColor4f( r, g, b, a );
		OpenGLRenderer.GL.glVertexPointer( 2, GL11.GL_FLOAT, 0, m_fVertexBuffer );
		OpenGLRenderer.GL.glTexCoordPointer( 2, GL11.GL_FLOAT, 0, m_fTexCoordBuffer );
		OpenGLRenderer.GL.glDrawArrays( GL11.GL_TRIANGLE_STRIP, 0, 4);
		
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CW );
		OpenGLRenderer.GL.glEnable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( true );
	}
		
	public static void FillRect( int x1, int y1, int x2, int y2, float r, float g, float b )
	{
		// Not clipped; the UVs are written but unused because texturing is disabled for this draw.
		Create( x1, y1, 0.0f, 0.0f, x2, y2, 1.0f, 1.0f );
		// Texturing and the texture-coordinate array are switched off so the quad takes only the
		// flat colour, and both are re-enabled at the end to match Prepare2DView's state.
		OpenGLRenderer.GL.glDisable( GL11.GL_TEXTURE_2D );
		OpenGLRenderer.GL.glDisableClientState( GL11.GL_TEXTURE_COORD_ARRAY );
		
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CCW );
		OpenGLRenderer.GL.glDisable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( false );
		
		OpenGLRenderer.GL.glMatrixMode( GL11.GL_MODELVIEW );
		OpenGLRenderer.GL.glLoadIdentity();
		
		OpenGLRenderer.GL.glColor4f( r, g, b, 1.0f );
		OpenGLRenderer.GL.glVertexPointer( 2, GL11.GL_FLOAT, 0, m_fVertexBuffer );
		OpenGLRenderer.GL.glDrawArrays( GL11.GL_TRIANGLE_STRIP, 0, 4);
		
		OpenGLRenderer.GL.glFrontFace( GL11.GL_CW );
		OpenGLRenderer.GL.glEnable( GL11.GL_DEPTH_TEST );
		OpenGLRenderer.GL.glDepthMask( true );
		
		OpenGLRenderer.GL.glEnableClientState( GL11.GL_TEXTURE_COORD_ARRAY );
		OpenGLRenderer.GL.glEnable( GL11.GL_TEXTURE_2D );
	}
	
	public static void Line2D( int x1, int y1, int x2, int y2, float r, float g, float b )
	{
		// Rejects at once when the clip is empty or the segment's bounding box lies wholly outside
		// it, before running the clipping loop.
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) 
			|| (Math.min(x1, x2) > m_nClipRight) || (Math.max(x1, x2) < m_nClipLeft) ||
			(Math.min(y1, y2) > m_nClipBottom) || (Math.max(y1, y2) < m_nClipTop) )
			return;
				
		boolean accept = false;
		int xmin = m_nClipLeft;
		int ymin = m_nClipTop;
		
		int xmax = m_nClipRight;
		int ymax = m_nClipBottom;
		
		boolean done = false;
				
		int outcode0 = computeOutCode( x1, y1, xmin, ymin, xmax, ymax );
		int outcode1 = computeOutCode( x2, y2, xmin, ymin, xmax, ymax );
		
		// Cohen-Sutherland clipping, bounded to 5000 iterations
		int iterations = 0;
		do {
			iterations++;
			
			// Both endpoints inside: keep the segment as it is.
			if( (outcode0 | outcode1) == 0)
			{
				accept = true;
				done = true;
			} else
			if( (outcode0 & outcode1) > 0 )
			{
				done = true;
			} else 
			{
				int x = 0, y = 0;
				// Moves one outside endpoint onto the clip edge it violates. The divisor is never
				// zero, because the other point lacks that bit, so its coordinate on that axis
				// differs.
				int outcodeOut = (0 != outcode0) ? outcode0: outcode1;
				if( (outcodeOut & TOP) > 0 )
				{
					// Integer maths, truncated: from (0,0) to (100,600) with ymax=480 gives x =
					// 100*480/600 = 80 and y = 480.
					x = x1 + (x2 - x1)*(ymax - y1) / (y2 - y1); // Y = Y_T
					y = ymax;
				} else					
				if( (outcodeOut & BOTTOM) > 0 )
				{
					x = x1 + (x2 - x1)*(ymin - y1) / (y2 - y1); // Y = Y_B
					y = ymin;
				} else					
				if( (outcodeOut & RIGHT) > 0 )
				{
					y = y1 + (y2 - y1)*(xmax - x1) / (x2 - x1); // X = X_R
					x = xmax;
				} else					
				if( (outcodeOut & LEFT) > 0 )
				{
					y = y1 + (y2 - y1)*(xmin - x1) / (x2 - x1); // X = X_L
					x = xmin;
				}
				
				if( outcodeOut == outcode0 )
				{	 
					x1 = x;
					y1 = y;
					outcode0 = computeOutCode( x1, y1, xmin, ymin, xmax, ymax );
				} else 
				{
					x2 = x;
					y2 = y;
					outcode1 = computeOutCode( x2, y2, xmin, ymin, xmax, ymax );
				}
			}
		} while( !done && iterations < 5000 );
		
		if( accept )
		{
			// Only the first two vertices form the line; the zeros fill the unused slots.
			m_Position[0] = x1;
			m_Position[1] = y1;	
			m_Position[2] = x2;
			m_Position[3] = y2;
			m_Position[4] = 0.0f;
			m_Position[5] = 0.0f;	
			m_Position[6] = 0.0f;
			m_Position[7] = 0.0f;	
			
			m_fVertexBuffer.put( m_Position, 0, m_Position.length );
			m_fVertexBuffer.position( 0 );
			
			OpenGLRenderer.GL.glDisable( GL11.GL_TEXTURE_2D );
			OpenGLRenderer.GL.glDisableClientState( GL11.GL_TEXTURE_COORD_ARRAY );
			
			OpenGLRenderer.GL.glFrontFace( GL11.GL_CCW );
			OpenGLRenderer.GL.glDisable( GL11.GL_DEPTH_TEST );
			OpenGLRenderer.GL.glDepthMask( false );
			
			OpenGLRenderer.GL.glMatrixMode( GL11.GL_MODELVIEW );
			OpenGLRenderer.GL.glLoadIdentity();
			
			OpenGLRenderer.GL.glColor4f( r, g, b, 1.0f  );
			OpenGLRenderer.GL.glVertexPointer( 2, GL11.GL_FLOAT, 0, m_fVertexBuffer );
			// A two-vertex line strip draws one segment in the given colour.
			OpenGLRenderer.GL.glDrawArrays( GL11.GL_LINE_STRIP, 0, 2);
			
			OpenGLRenderer.GL.glFrontFace( GL11.GL_CW );
			OpenGLRenderer.GL.glEnable( GL11.GL_DEPTH_TEST );
			OpenGLRenderer.GL.glDepthMask( true );
			
			OpenGLRenderer.GL.glEnableClientState( GL11.GL_TEXTURE_COORD_ARRAY );
			OpenGLRenderer.GL.glEnable( GL11.GL_TEXTURE_2D );
		}
	}
	
	public static void DrawImage( CGAndroidTexture t, int x, int y, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) )
			return;
		
		int nW = t.GetWidth();
		int nH = t.GetHeight();
		
		int startX = x;
		// HCENTER wins over RIGHT, and LEFT needs no shift. Example: nW=64, x=100 with HCENTER
		// gives startX=68.
		if( HCENTER == (anchor & HCENTER) )
		{
			startX -= nW / 2;
		} else
		if( RIGHT == (anchor & RIGHT) )
		{
			startX -= nW;
		}
		
		int startY = y;
		// VCENTER wins over BOTTOM, and TOP needs no shift.
		if( VCENTER == (anchor & VCENTER) )
		{
			startY -= nH / 2;
		} else
		if( BOTTOM == (anchor & BOTTOM) )
		{
			startY -= nH;
		}
		
		// Maps the whole texture, UV 0..1, onto the anchored rectangle, clipped.
		CreateClipped( startX, startY, 0.0f, 0.0f, startX + nW, startY + nH, 1.0f, 1.0f );
		
		Render( t );
	}
	
	public static void DrawImageColor( CGAndroidTexture t, int x, int y, int anchor, float r, float g, float b, float a )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) )
			return;
		
		int nW = t.GetWidth();
		int nH = t.GetHeight();
		
		int startX = x;
		if( HCENTER == (anchor & HCENTER) )
		{
			startX -= nW / 2;
		} else
		if( RIGHT == (anchor & RIGHT) )
		{
			startX -= nW;
		}
		
		int startY = y;
		if( VCENTER == (anchor & VCENTER) )
		{
			startY -= nH / 2;
		} else
		if( BOTTOM == (anchor & BOTTOM) )
		{
			startY -= nH;
		}
		
		// Same placement as DrawImage, drawn with the given tint and alpha.
		CreateClipped( startX, startY, 0.0f, 0.0f, startX + nW, startY + nH, 1.0f, 1.0f );
		
		RenderColor( t, r, g, b, a );
	}
	
	public static void DrawImageAdd( CGAndroidTexture t, int x, int y, int anchor )
	{
		// Additive blending for this one image; the ONE, ONE_MINUS_SRC_ALPHA pair is set back
		// afterwards, not whatever was active before.
		OpenGLRenderer.GL.glBlendFunc( GL11.GL_ONE, GL11.GL_ONE );
		
		DrawImage( t, x, y, anchor );

		OpenGLRenderer.GL.glBlendFunc( GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_ALPHA );
	}
	
	public static void DrawImage( CGPackedTexture t, String name, int x, int y, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) )
			return;
		
		// An unknown name gives null and nothing is drawn.
		PackedTextureData ptd = t.Find( name );
		if( null != ptd )
		{
			CGAndroidTexture text = t.GetTexture();
			int nW = ptd.w;
			int nH = ptd.h;
			
			int startX = x;
			if( HCENTER == (anchor & HCENTER) )
			{
				startX -= nW / 2;
			} else
			if( RIGHT == (anchor & RIGHT) )
			{
				startX -= nW;
			}
			
			int startY = y;
			if( VCENTER == (anchor & VCENTER) )
			{
				startY -= nH / 2;
			} else
			if( BOTTOM == (anchor & BOTTOM) )
			{
				startY -= nH;
			}
				
			// UVs are the entry's pixel rectangle divided by the atlas size. Example: x=64, w=32,
			// atlas width 256 gives u 0.25..0.375.
			float fU1 = (float)ptd.x / text.GetWidth();
			float fV1 = (float)ptd.y / text.GetHeight();
			
			float fU2 = (float)(ptd.x + ptd.w) / text.GetWidth();
			float fV2 = (float)(ptd.y + ptd.h) / text.GetHeight();
						
			CreateClipped( startX, startY, fU1, fV1, startX + nW, startY + nH, fU2, fV2 );
			
			Render( text );
		}
	}
	
	public static void DrawImage( CGTexture t, int x, int y, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) || (null == t) )
			return;
		
		int nW = t.GetWidth();
		int nH = t.GetHeight();
		
		int startX = x;
		if( HCENTER == (anchor & HCENTER) )
		{
			startX -= nW / 2;
		} else
		if( RIGHT == (anchor & RIGHT) )
		{
			startX -= nW;
		}
		
		int startY = y;
		if( VCENTER == (anchor & VCENTER) )
		{
			startY -= nH / 2;
		} else
		if( BOTTOM == (anchor & BOTTOM) )
		{
			startY -= nH;
		}
				
		// UVs cover the sub-rectangle at GetX/GetY within the full texture size.
		float fU1 = (float)t.GetX() / t.GetFullWidth();
		float fV1 = (float)t.GetY() / t.GetFullHeight();
	
		float fU2 = (float)(t.GetX() + t.GetWidth()) / t.GetFullWidth();
		float fV2 = (float)(t.GetY() + t.GetHeight()) / t.GetFullHeight();
						
		CreateClipped( startX, startY, fU1, fV1, startX + nW, startY + nH, fU2, fV2 );
		
		Render( t.GetTexture() );
	}
	
	public static void DrawImage( CGTexture t, int x, int y, int w, int h )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) || (null == t) )
			return;
		
		// Stretches the whole texture into w by h at (x,y), with no anchor adjustment.
		float fU1 = 0.0f;
		float fV1 = 0.0f;
		float fU2 = 1.0f;
		float fV2 = 1.0f;
		
		CreateClipped( x, y, fU1, fV1, x + w, y + h, fU2, fV2 );
		
		Render( t.GetTexture() );
	}
	
	public static void DrawImage( CGAndroidTexture t, int x, int y, int w, int h )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) || (null == t) )
			return;
		
		float fU1 = 0.0f;
		float fV1 = 0.0f;
		float fU2 = 1.0f;
		float fV2 = 1.0f;
		
		CreateClipped( x, y, fU1, fV1, x + w, y + h, fU2, fV2 );
		
		Render( t );
	}
	
	public static void DrawRegion( CGAndroidTexture t, int x_src, int y_src, int width, int height,
		int transform, int x_dest, int y_dest, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) )
			return;
		
		int nW = t.GetWidth();
		int nH = t.GetHeight();
		
		int startX = x_dest;
		if( HCENTER == (anchor & HCENTER) )
		{
			startX -= width / 2;
		} else
		if( RIGHT == (anchor & RIGHT) )
		{
			startX -= width;
		}
		
		int startY = y_dest;
		if( VCENTER == (anchor & VCENTER) )
		{
			startY -= height / 2;
		} else
		if( BOTTOM == (anchor & BOTTOM) )
		{
			startY -= height;
		}
		
		// Source pixels divided by the texture size. Example: x_src=0, width=32, nW=128 gives u
		// 0..0.25.
		float fU1 = (float)x_src / nW;
		float fV1 = (float)y_src / nH;
		
		float fU2 = (float)(x_src + width) / nW;
		float fV2 = (float)(y_src + height) / nH;
		
		// Swapping the UV ends maps the region mirrored; transform 3 flips both axes.
		if( (transform & HMIRROR) == HMIRROR )
		{
			float fTmp = fU1;
			fU1 = fU2;
			fU2 = fTmp;
		}
		
		if( (transform & VMIRROR) == VMIRROR )
		{
			float fTmp = fV1;
			fV1 = fV2;
			fV2 = fTmp;
		}
		
		CreateClipped( startX, startY, fU1, fV1, startX + width, startY + height, fU2, fV2 );
		
		Render( t );
	}
	
	public static void DrawRegion( CGPackedTexture t, String name, int x_src, int y_src, int width, int height,
			int transform, int x_dest, int y_dest, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) )
			return;
		
		PackedTextureData ptd = t.Find( name );
		if( null != ptd )
		{
			CGAndroidTexture text = t.GetTexture();
			int nW = text.GetWidth();
			int nH = text.GetHeight();
			
			int startX = x_dest;
			if( HCENTER == (anchor & HCENTER) )
			{
				startX -= width / 2;
			} else
			if( RIGHT == (anchor & RIGHT) )
			{
				startX -= width;
			}
			
			int startY = y_dest;
			if( VCENTER == (anchor & VCENTER) )
			{
				startY -= height / 2;
			} else
			if( BOTTOM == (anchor & BOTTOM) )
			{
				startY -= height;
			}
			
			// The source offset is relative to the packed entry, and normalisation uses the whole
			// atlas size.
			float fU1 = (float)(ptd.x + x_src) / nW;
			float fV1 = (float)(ptd.y + y_src) / nH;
			
			float fU2 = (float)(ptd.x + x_src + width) / nW;
			float fV2 = (float)(ptd.y + y_src + height) / nH;
			
			if( (transform & HMIRROR) == HMIRROR )
			{
				float fTmp = fU1;
				fU1 = fU2;
				fU2 = fTmp;
			}
			
			if( (transform & VMIRROR) == VMIRROR )
			{
				float fTmp = fV1;
				fV1 = fV2;
				fV2 = fTmp;
			}
							
			CreateClipped( startX, startY, fU1, fV1, startX + width, startY + height, fU2, fV2 );
			
			Render( text );
		}
	}
	
	public static void DrawRegion( CGTexture t, int x_src, int y_src, int width, int height,
			int transform, int x_dest, int y_dest, int anchor )
	{
		if( (0 == (m_nClipLeft - m_nClipRight)) || (0 == (m_nClipTop - m_nClipBottom)) || (null == t) )
			return;
		
		// Full size here because the region is offset by the sub-texture origin GetX/GetY.
		int nW = t.GetFullWidth();
		int nH = t.GetFullHeight();
		
		int startX = x_dest;
		if( HCENTER == (anchor & HCENTER) )
		{
			startX -= width / 2;
		} else
		if( RIGHT == (anchor & RIGHT) )
		{
			startX -= width;
		}
		
		int startY = y_dest;
		if( VCENTER == (anchor & VCENTER) )
		{
			startY -= height / 2;
		} else
		if( BOTTOM == (anchor & BOTTOM) )
		{
			startY -= height;
		}
		
		float fU1 = (float)(t.GetX() + x_src) / nW;
		float fV1 = (float)(t.GetY() + y_src) / nH;
		
		float fU2 = (float)(t.GetX() + x_src + width) / nW;
		float fV2 = (float)(t.GetY() + y_src + height) / nH;
		
		if( (transform & HMIRROR) == HMIRROR )
		{
			float fTmp = fU1;
			fU1 = fU2;
			fU2 = fTmp;
		}
		
		if( (transform & VMIRROR) == VMIRROR )
		{
			float fTmp = fV1;
			fV1 = fV2;
			fV2 = fTmp;
		}
						
		CreateClipped( startX, startY, fU1, fV1, startX + width, startY + height, fU2, fV2 );
		
		Render( t.GetTexture() );
	}
	
	public static void SetClip( int x, int y, int width, int height )
	{
		// A width or height of 0 makes the image, region and line methods draw nothing until the
		// clip changes again.
		m_nClipLeft = x;
		m_nClipTop = y;
		m_nClipRight = x + width;
		m_nClipBottom = y + height;
	}
	
	public static int GetClipX()
	{
		return m_nClipLeft;
	}
	
	public static int GetClipY()
	{
		return m_nClipTop;
	}
	
	public static int GetClipWidth()
	{
		// Width and height are rebuilt from the stored edges.
		return m_nClipRight - m_nClipLeft;
	}
	
	public static int GetClipHeight()
	{
		return m_nClipBottom - m_nClipTop;
	}
	
	public static void FlushGraphics()
	{
		
	}
	
	public static void DrawDebugString( String str, int np, int np2, int np3 )
	{
		
	}
}

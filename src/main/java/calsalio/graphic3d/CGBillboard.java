/*
 * Draws a camera-facing textured square from one shared static quad. Init allocates the vertex and
 * texture-coordinate arrays and their direct native-order buffers, which GL reads as client
 * arrays. Create then fills them for a given half size, and Render draws from them, so the order
 * is Init, Create, then any number of Render calls. Destroy drops everything, and Init must run
 * again before further use.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.system.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CGBillboard 
{
	private static FloatBuffer m_fVertexBuffer = null;
	private static FloatBuffer m_fTexCoordBuffer = null;
	private static float[] m_Position = null;
	private static float[] m_UV = null;
	private static float[] m_GlobalMatrix = null;


	public CGBillboard()
	{

	}

	public static void Init()
	{
		if (m_Position == null)
			m_Position = new float[12];
		if (m_UV == null)
			m_UV = new float[8];
		
		// Four bytes per float. Init rebuilds both buffers on every call, so Create must run again
		// after it.
		ByteBuffer vbb = ByteBuffer.allocateDirect(m_Position.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		m_fVertexBuffer = vbb.asFloatBuffer();
		vbb = ByteBuffer.allocateDirect(m_UV.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		m_fTexCoordBuffer = vbb.asFloatBuffer();
		if (m_GlobalMatrix == null)
			m_GlobalMatrix = new float[16];
	}

	public static void Destroy()
	{
		m_Position = null;
		m_UV = null;
		m_GlobalMatrix = null;
		m_fVertexBuffer = null;
		m_fTexCoordBuffer = null;
	}

	public static void Create(float halfsize)
	{
		// Four corners in the z = 0 plane, ordered top-left, bottom-left, top-right, bottom-right
		// for a triangle strip; halfsize 0.5 gives a square from -0.5 to 0.5 on both axes.
		m_Position[0] = -halfsize;
		m_Position[1] = halfsize;
		m_Position[2] = 0;
		m_Position[3] = -halfsize;
		m_Position[4] = -halfsize;
		m_Position[5] = 0;
		m_Position[6] = halfsize;
		m_Position[7] = halfsize;
		m_Position[8] = 0;
		m_Position[9] = halfsize;
		m_Position[10] = -halfsize;
		m_Position[11] = 0;
		m_fVertexBuffer.put(m_Position, 0, m_Position.length);
		// put advances the buffer position; rewinding lets GL read from the first vertex.
		m_fVertexBuffer.position(0);
		m_UV[0] = 0f;
		m_UV[1] = 0f;
		m_UV[2] = 0f;
		m_UV[3] = 1f;
		m_UV[4] = 1f;
		m_UV[5] = 0f;
		m_UV[6] = 1f;
		m_UV[7] = 1f;
		m_fTexCoordBuffer.put(m_UV, 0, m_UV.length);
		m_fTexCoordBuffer.position(0);
	}

	public static void Render(CGAndroidTexture texture, float x, float y, float z, float r, float g, float b, float a)
	{
		OpenGLRenderer.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);									// Type Of Blending To Perform
		OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
		OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
		OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);

		// The camera's billboard matrix gives the orientation; elements 12 to 14 are the
		// translation slots of a column-major GL matrix, so the quad is centred at x, y, z.
		// Loading it replaces the whole modelview matrix.
		MatrixF44.CopyMatrix(CGCamera.m_BillboardMatrix, m_GlobalMatrix);
		m_GlobalMatrix[12] = x;
		m_GlobalMatrix[13] = y;
		m_GlobalMatrix[14] = z;

		OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
		OpenGLRenderer.GL.glLoadIdentity();
		OpenGLRenderer.GL.glLoadMatrixf(m_GlobalMatrix, 0);
		
		texture.Activate();
		OpenGLRenderer.GL.glColor4f(r, g, b, a);
		
		OpenGLRenderer.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, m_fVertexBuffer);
		OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_fTexCoordBuffer);
		OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);		
		
		// Sets fixed state afterwards rather than the caller's previous state: counter-clockwise
		// front faces, blending off, depth test on with LEQUAL.
		OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
		OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);
		OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
		OpenGLRenderer.GL.glDepthFunc(GL10.GL_LEQUAL);
	}
}

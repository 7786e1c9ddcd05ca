/*
 * Uploads images into OpenGL ES 2D textures through the shared OpenGLRenderer.GL handle and keeps
 * enough to rebuild them: the file name, or the size and fill color. LoadTexture and
 * LoadFilteredTexture decode a file opened by FileManager into RGBA bytes, and CreateEmptyTexture
 * builds a solid-color one. Each generates a texture name, binds it, sets linear filtering and
 * uploads level 0. Free only clears the name, and Activate calls Restore to rebuild the texture
 * before binding it.
 */
package calsalio.graphic2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import calsalio.system.FileManager;
import calsalio.system.OpenGLRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CGAndroidTexture {
  
  /**
   * One-element array holding the GL texture name; null means not yet uploaded or freed, which is
   * what IsEmpty and Activate test.
   */
  protected int[] m_TextureID = null;
  /**
   * Decoded bitmap, held only while LoadTexture runs and cleared after upload, so GetBitmap
   * returns null afterwards.
   */
  protected Bitmap m_bm;
  protected int m_nWidth;
  protected int m_nHeight;
  protected String m_szName;
  // The fill of a texture made by CreateEmptyTexture, which has no file to reload; else null.
  protected Integer m_nColor = null;

  /**
   * Returns 1 once the texture is uploaded and named, or 0 when FileManager gives no stream, in
   * which case no field is changed.
   */
  public int LoadTexture(String filename) {
    int nResult = 0;
    InputStream is = FileManager.OpenFile(filename);
    if(is != null) {
      m_bm = BitmapFactory.decodeStream(is);
      try { is.close(); } catch (IOException e) { e.printStackTrace(); }
      System.out.println("Loading " + filename);
      m_nWidth = m_bm.getWidth();
      m_nHeight = m_bm.getHeight();
      // Four bytes per pixel, so a 64x32 bitmap needs 64*32*4 = 8192 bytes.
      ByteBuffer pixels = ByteBuffer.allocate(m_bm.getWidth()*m_bm.getHeight()*4);
      m_bm.copyPixelsToBuffer(pixels);
      // The upload reads from the buffer's position, which the copy left at the end.
      pixels.position(0);
      m_TextureID = new int[1];

      // Writes the new name into index 0, which every later bind reads.
      OpenGLRenderer.GL.glGenTextures(1, m_TextureID, 0);

      OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);
      OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_MIN_FILTER,
          GL10.GL_LINEAR);
      OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_MAG_FILTER,
          GL10.GL_LINEAR);
        
      OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D,
          0,
          GL10.GL_RGBA,
          m_bm.getWidth(),
          m_bm.getHeight(),
          0,
          GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE,
          pixels);
      m_bm = null;
      // Storing the file name is what lets Restore reload this texture after Free.
      SetName(filename);
      nResult = 1;
    }
    return nResult;
  }
    
  public void Free() {
    // Only drops the reference. The next Activate reloads the texture from the stored name, or
    // fills an empty texture again.
    m_TextureID = null;
  }
  public boolean IsEmpty() {
    return m_TextureID == null;
  }
  /**
   * Same upload as LoadTexture, but the bitmap stays local, so m_bm is left untouched.
   */
  public int LoadFilteredTexture(String filename) {
    int nResult = 0;
    InputStream is = FileManager.OpenFile(filename);
    if(is != null) {
      Bitmap bitmap = BitmapFactory.decodeStream(is);
      try { is.close(); } catch (IOException e) { e.printStackTrace(); }
      m_nWidth = bitmap.getWidth();
      m_nHeight = bitmap.getHeight();
      ByteBuffer pixels = ByteBuffer.allocate(bitmap.getWidth()*bitmap.getHeight()*4);
      bitmap.copyPixelsToBuffer(pixels);
      pixels.position(0);
      m_TextureID = new int[1];

      OpenGLRenderer.GL.glGenTextures(1, m_TextureID, 0);

      OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);
      OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_MIN_FILTER,
          GL10.GL_LINEAR);
      OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_MAG_FILTER,
          GL10.GL_LINEAR);
        
      OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D,
          0,
          GL10.GL_RGBA,
          bitmap.getWidth(),
          bitmap.getHeight(),
          0,
          GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE,
          pixels);
      SetName(filename);
      nResult = 1;
    }
    return nResult;
  }
  /**
   * Always returns 1; recording m_nColor makes Restore rebuild this texture by filling rather than
   * by loading a file.
   */
  public int CreateEmptyTexture(int dx, int dy, int color, String szName) {
    m_nWidth = dx;
    m_nHeight = dy;
    m_nColor = color;
    
    int[] data = new int[m_nWidth*m_nHeight];
    for(int y =0; y< m_nHeight; y++) {
      for(int x = 0; x< m_nWidth;x++) {
        // Row-major layout: with dx = 2, the pixel at x = 1, y = 2 sits at index 2*2 + 1 = 5.
        data[m_nWidth*y + x] = color;  
      }
    }
 
    IntBuffer pixels = IntBuffer.allocate(m_nWidth*m_nHeight);
    pixels.put(data,0,m_nWidth * m_nHeight);
    // Rewinds after put so the upload reads from the first pixel.
    pixels.position(0);
    m_TextureID = new int[1];
    OpenGLRenderer.GL.glGenTextures(1, m_TextureID, 0);

    OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);
    OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_MIN_FILTER,
        GL10.GL_LINEAR);
    OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_MAG_FILTER,
        GL10.GL_LINEAR);
        
    OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D,
        0,
        GL10.GL_RGBA,
        m_nWidth,
        m_nHeight,
        0,
        GL10.GL_RGBA,
        GL10.GL_UNSIGNED_BYTE,
        pixels);
    SetName(szName);
    return 1;
  }
  
  /**
   * Rebuilds from stored state and returns the result of the create or load call it makes.
   */
  public int Restore() {
    if(m_nColor != null) return CreateEmptyTexture(m_nWidth, m_nHeight, m_nColor, m_szName);
    return LoadTexture(m_szName);
  }
  
  public void Activate() {
    // Rebuilds lazily, so a freed texture comes back the next time it is used.
    if(m_TextureID == null)Restore();
    OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);  
  }
  public Bitmap GetBitmap() { return  m_bm; }
  public void SetName(String str) { m_szName = str; }
  public String GetName(){return m_szName;}
  public int GetWidth() { return m_nWidth; }
  public int GetHeight() { return m_nHeight; }
}

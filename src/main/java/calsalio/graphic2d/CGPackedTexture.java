/*
 * Reads a text description of an atlas and pairs it with one shared texture, so named sub-images
 * can be looked up. LoadFrom first has loadFile parse each line into a PackedTextureData entry,
 * then creates the texture through TextureManager and points every entry's ownTexture at it. Find
 * returns an entry by its stored name. Destroy empties and drops the entry list but keeps
 * m_Texture.
 */
package calsalio.graphic2d;

import calsalio.system.FileManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class CGPackedTexture {

  protected Vector<PackedTextureData> m_vector = null;
  protected CGAndroidTexture m_Texture = null;
  
  CGPackedTexture() {
    m_vector = null;
  }
  
  /**
   * Reads one byte at a time, each becoming one char, then splits the text into lines and each
   * line into a name and four integers.
   */
  protected void loadFile(String fileName) {
    StringBuffer stringBuffer = new StringBuffer();
    InputStream is = null;
    try
    {
      is = FileManager.OpenFile(fileName);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    if(is != null) {
        
      int ch;
      try
      {
        while((ch = is.read()) != -1)
        {
          stringBuffer.append((char)ch);
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      
      try
      {
        is.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      Vector<String> lines = new Vector<String>();
      StringBuffer buff = new StringBuffer();
      int nLength = stringBuffer.length();
      for(int i=0; i< nLength; i++) {
        char c = stringBuffer.charAt(i);
        // A '\r' or '\n' ends a line; the '\n' of a "\r\n" pair is skipped too.
        if(c == '\r' || c == '\n') {
          String str = buff.toString();
          lines.addElement(str);
          buff.delete(0, buff.length());
          if(c == '\r' && i + 1 < nLength && stringBuffer.charAt(i + 1) == '\n') i++;
        } else {
          buff.append(c);
        }
      }
      // Keeps a last line that has no line break after it.
      if(buff.length() > 0) {
        String str = buff.toString();
          lines.addElement(str);
          buff.delete(0, buff.length());
      }
      
      /// ok, data loaded
      if(m_vector == null) {
        // Entries from a later load are appended to those already held.
        m_vector = new Vector<PackedTextureData>();
      }
      
      // each line: name, then x y w h
      nLength = lines.size();
      for(int i =0; i < nLength; i++) {
        String str = lines.elementAt(i);
        int nL = str.length();
        int startInd = 0;
        PackedTextureData pid = new PackedTextureData();
        // The name ends at the first space, and two more characters are skipped: for "btn = 4 8 16
        // 16", the space is at index 3, x starts at index 6, and szName becomes "/btn.png".
        for(int j=0; j<nL;j++) {
          char c = str.charAt(j);
          if(c == ' ') {
            pid.szName = "/" + buff + ".png";
            startInd = j+3;
            buff.delete(0, buff.length());
            break;
          } else {
            buff.append(c);
          }
        }
        // Each of x, y and w ends at the next single space; buff is empty here because every
        // earlier step cleared it.
        for(int j=startInd; j<nL;j++) {
          char c = str.charAt(j);
          if(c == ' ') {
            String ss = buff.toString();
            startInd = j+1;
            pid.x = Integer.parseInt(ss);
            buff.delete(0, buff.length());
            break;
          } else {
            buff.append(c);
          }
        }
        for(int j=startInd; j<nL;j++) {
          char c = str.charAt(j);
          if(c == ' ') {
            String ss = buff.toString();
            startInd = j+1;
            pid.y = Integer.parseInt(ss);
            buff.delete(0, buff.length());
            break;
          } else {
            buff.append(c);
          }
        }
        for(int j=startInd; j<nL;j++) {
          char c = str.charAt(j);
          if(c == ' ') {
            String ss = buff.toString();
            startInd = j+1;
            pid.w = Integer.parseInt(ss);
            buff.delete(0, buff.length());
            break;
          } else {
            buff.append(c);
          }
        }
        // h takes everything left on the line.
        for(int j=startInd; j<nL;j++) {
          char c = str.charAt(j);
          buff.append(c);
        }
        String ss = buff.toString();
        // An empty line or a non-numeric field makes parseInt throw NumberFormatException, which
        // leaves loadFile.
        pid.h = Integer.parseInt(ss);
        buff.delete(0, buff.length());
        m_vector.addElement(pid);
      }
    }
    
  }
  /**
   * loadFile must run first so the loop below has entries; if the text file could not be opened
   * and no earlier load created m_vector, the size call throws NullPointerException.
   */
  public void LoadFrom(String szTextFile, String szPngFile) {
    loadFile(szTextFile);
    m_Texture = TextureManager.CreateAndroidTexture(szPngFile, false);
    int nSize = m_vector.size();
    for(int i=0;i<nSize;i++) {
      m_vector.get(i).ownTexture = m_Texture;
    }
  }
  /**
   * Leaves m_vector null, so Find called afterwards throws NullPointerException.
   */
  public void Destroy() {
    if(m_vector != null) {
      m_vector.removeAllElements();
    }
    m_vector = null;
  }
  
  public CGAndroidTexture GetTexture() { return m_Texture; }
  /**
   * Returns the first entry whose name matches, or null; str must carry the stored form, such as
   * "/btn.png".
   */
  public PackedTextureData Find(String str) {
    int nS = m_vector.size();
    PackedTextureData pid;
    for(int i = 0; i< nS;i++) {
      pid = m_vector.elementAt(i);
      // Interning both strings makes == compare their contents.
      if(str.intern() == pid.szName.intern()) {
        return pid;
      }
    }
    return null;
  }

}

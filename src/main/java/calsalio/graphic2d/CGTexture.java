/*
 * Wraps either a whole CGAndroidTexture or one PackedTextureData region of a shared atlas behind
 * one set of size, position and name getters. Each factory sets at most one of the two fields.
 * Getters prefer texture, fall back to packedData, and return 0 or null when neither is set.
 */
package calsalio.graphic2d;

public class CGTexture {

  public CGAndroidTexture texture = null;
  public PackedTextureData packedData = null;
  private CGTexture() {}
  
  /**
   * Loads the packed atlases "/menu1" through "/menu4" in order, stopping at the first one whose
   * creation throws, so later indices are then not tried.
   */
  public static void Init(int w, int h) {
    for(int i=1;i<=4;i++)
    {
      try {
        TextureManager.CreatePackedTexture("/menu" + i + ".txt", "/menu" + i + ".png");
      } catch (Exception e) {
        break;
      }
    }
  }
  
  /**
   * Offset of the region inside its atlas; a whole texture starts at 0.
   */
  public int GetX() {
    return (texture == null && packedData != null) ? packedData.x : 0;
  }

  public int GetY() {
    return (texture == null && packedData != null) ? packedData.y : 0;
  }
  
  public int GetHeight() {
    return texture != null ? texture.m_nHeight : packedData != null ? packedData.h : 0;
  }
  
  /**
   * Size of the whole backing texture: a region 16 high in a 256-high atlas gives GetHeight 16 and
   * GetFullHeight 256.
   */
  public int GetFullHeight() {
    return texture != null ? texture.m_nHeight : packedData != null ? packedData.ownTexture.m_nHeight : 0;
  }
  
  public int GetWidth() {
    return texture != null ? texture.m_nWidth : packedData != null ? packedData.w : 0;
  }
  
  public int GetFullWidth() {
    return texture != null ? texture.m_nWidth : packedData != null ? packedData.ownTexture.m_nWidth : 0;
  }
  
  public String GetName() {
    return texture != null ? texture.GetName() : packedData != null ? packedData.szName : null;
  }

  public CGAndroidTexture GetTexture() {
    return texture != null ? texture : packedData != null ? packedData.ownTexture : null;
  }

  public static CGTexture CreateFilteredImage(String resourceLocator) {
          CGTexture img = new CGTexture();
          img.texture = TextureManager.CreateFilteredAndroidTexture(resourceLocator, true);
          return img;
  }

  /**
   * Returns null rather than an empty wrapper when TextureManager yields no texture.
   */
  public static CGTexture createImage(String resourceLocator) {
          CGTexture img = new CGTexture();
          img.texture = TextureManager.CreateAndroidTexture(resourceLocator, true);
          if(img.texture == null) {
              img = null;
              }
          return img;
  }

  public static CGTexture createImage(CGAndroidTexture at) {
          CGTexture img = new CGTexture();
          img.texture = at;
          return img;
  }

  /**
   * If Find matches no entry, packedData stays null and the getters return 0 or null.
   */
  public static CGTexture createImage(CGPackedTexture txt, String resourceLocator) {
          CGTexture img = new CGTexture();
          img.packedData = txt.Find(resourceLocator);
          return img;
  }              

  public static CGTexture createImage(PackedTextureData ptd) {
          CGTexture img = new CGTexture();
          img.packedData = ptd;
          return img;
  }

  public static CGTexture createImage(CGTexture in, int x, int y, int w, int h, int f) {
          return null;
  }
}

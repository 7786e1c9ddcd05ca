/*
 * Named pixel rectangle of one entry inside a packed texture atlas.
 */
package calsalio.graphic2d;

class PackedTextureData
{
	public int x;
	public int y;
	public int w;
	public int h;
	
	public String szName = null;
	
	public CGAndroidTexture ownTexture = null;
}

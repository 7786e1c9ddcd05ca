/*
 * Keeps three static registries of textures: whole loaded textures, packed atlases, and cached
 * texture handles built from either. Init must run before any other method, since every list
 * starts null; a later Init keeps the lists and restores each registered whole texture and each
 * atlas texture. CreateTexture looks a name up in the atlases first, then among whole textures,
 * and only then builds a handle from the file name. AddTexture puts that result in the handle
 * cache so Find returns it next time. FreeAndroidTextures frees textures but keeps them
 * registered, and FindAndroidTexture restores an emptied one on demand.
 */
package calsalio.graphic2d;

import java.util.Vector;

public class TextureManager 
{
	private static Vector<CGAndroidTexture> m_array = null;
	private static Vector<CGPackedTexture> m_arrayPacked = null;
	private static Vector<CGTexture> m_arrTextures = null;

	public TextureManager() 
	{

	}

	public static void Init() 
	{
		if (m_array == null) {
			m_array = new Vector<CGAndroidTexture>();
		} else {
			int nS = m_array.size();
			for (int i=0; i<nS; i++)
				m_array.elementAt(i).Restore();
		}
		if (m_arrayPacked == null) {
			m_arrayPacked = new Vector<CGPackedTexture>();
		} else {
			int nS = m_arrayPacked.size();
			for (int i=0; i<nS; i++)
				m_arrayPacked.elementAt(i).m_Texture.Restore();
		}
		if (m_arrTextures == null)
			m_arrTextures = new Vector<CGTexture>();
	}

	public static CGAndroidTexture FindAndroidTexture(String filename) 
	{
		int nS = m_array.size();
		for (int i=0; i<nS; i++) {
			// Interned strings are the same reference exactly when their contents are equal, so
			// this is a name equality test.
			if (m_array.elementAt(i).GetName().intern() == filename.intern()) {
				// A texture emptied by FreeAndroidTextures is restored here before it is handed
				// out.
				if (m_array.elementAt(i).IsEmpty())
					m_array.elementAt(i).Restore();
				return m_array.elementAt(i);
			}
		}
		return null;
	}

	public static CGAndroidTexture CreateAndroidTexture(String filename, boolean addToArray) 
	{
		CGAndroidTexture pT = FindAndroidTexture(filename);
		if (pT == null) {
			pT = new CGAndroidTexture();
			// LoadTexture reports success with a positive value; on failure null is returned. With
			// addToArray false the texture is returned but not registered, so later lookups miss
			// it and Init will not restore it.
			if (pT.LoadTexture(filename) > 0) {
				if (addToArray)
					m_array.addElement(pT);
			} else {
				pT = null;
			}
		}
		return pT;
	}
	
	public static CGAndroidTexture CreateFilteredAndroidTexture(String filename, boolean addToArray) 
	{
		CGAndroidTexture pT = FindAndroidTexture(filename);
		if (pT == null) {
			pT = new CGAndroidTexture();
			if (pT.LoadFilteredTexture(filename) > 0) {
				if (addToArray)
					m_array.addElement(pT);
			} else {
				pT = null;
			}
		}
		return pT;
	}
	
	public static void DeleteAndroidTexture(CGAndroidTexture pT) 
	{
		int nS = m_array.size();
		for (int i=0; i<nS; i++) {
			// Matches by reference and removes only the first match.
			if (m_array.elementAt(i) == pT) {
				m_array.remove(i);
				break;
			}
		}
	}

	public static void Destroy() 
	{
		m_array.removeAllElements();
		m_arrayPacked.removeAllElements();
		m_arrTextures.removeAllElements();
	}

	public static void DestroyAndroidTextures() 
	{
		m_array.removeAllElements();
	}

	public static void FreeAndroidTextures() 
	{
		int nS = m_array.size();
		for (int i=0; i<nS; i++) 
			m_array.elementAt(i).Free();
	}

	public static CGPackedTexture CreatePackedTexture(String szTextFile, String szPngFile)
	{
		CGPackedTexture pT = new CGPackedTexture();
		pT.LoadFrom(szTextFile, szPngFile);
		// Registered so that later CreateTexture calls search this atlas, in creation order.
		m_arrayPacked.add(pT);
		return pT;
	}

	public static CGTexture CreateTexture(String filename) 
	{
		int nSize = m_arrayPacked.size();
		for (int i=0; i<nSize; i++) {
			PackedTextureData ptd = m_arrayPacked.elementAt(i).Find(filename);
			if (ptd != null) 
				return CGTexture.createImage(ptd);
		}
		CGAndroidTexture at = FindAndroidTexture(filename);
		if (at != null)
			return CGTexture.createImage(at);
		return CGTexture.createImage(filename);
	}

	public static CGTexture Find(String filename) 
	{
		int nS = m_arrTextures.size();
		for (int i=0; i<nS; i++) {
			if (m_arrTextures.elementAt(i).GetName().intern() == filename.intern())
				return m_arrTextures.elementAt(i);
		}
		return null;
	}

	/**
	 * The cache flag has no effect; this forwards to the one-argument form, which caches any
	 * non-null result.
	 */
	public static CGTexture AddTexture(String filename, boolean cache) 
	{
		return AddTexture(filename);
	}

	public static CGTexture AddTexture(String filename) 
	{
		CGTexture t = Find(filename);
		if (t == null) {
			t = CreateTexture(filename);
			if (t != null)
				m_arrTextures.add(t);
		}
		return t;
	}

	/**
	 * Drops the texture from the cache, and a whole texture from the loaded ones too.
	 */
	public static void DeleteTexture(CGTexture t) 
	{
		m_arrTextures.remove(t);
		if (t.texture != null)
			DeleteAndroidTexture(t.texture);
	}
}

package calsalio.graphic2d;

import calsalio.core.Log;
import calsalio.system.FileManager;
import calsalio.system.Platform;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Bitmap font: a glyph sheet and its table. The table's first line is the cell height, each
 * further line a glyph: code point, x and y of its cell in the sheet, and the cell width.
 */
public class CGFont {

	private CGTexture m_Sheet;
	private Hashtable<Character, int[]> m_Glyphs = new Hashtable<Character, int[]>();
	private int m_nHeight;
	private int m_nSpacing = Platform.defaultFontSpacing;
	private int m_nTopOffset = Platform.defaultFontTopOffset;
	private int m_nBottomOffset = Platform.defaultFontBottomOffset;
	private int m_nVCenterOffset = Platform.defaultFontVCenterOffset;
	private float m_fScale = Platform.defaultFontScale;

	public CGFont(String tableFile, String sheetFile) {
		m_Sheet = TextureManager.AddTexture(sheetFile);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(FileManager.OpenFile(tableFile), "UTF-8"));
			m_nHeight = Integer.parseInt(reader.readLine().trim());
			String line;
			while ((line = reader.readLine()) != null) {
				String[] v = line.trim().split(" ");
				m_Glyphs.put((char) Integer.parseInt(v[0]), new int[] { Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]) });
			}
			reader.close();
		} catch (Exception e) {
			Log.DEBUG_LOG(4, "Loading font " + tableFile + " failed!");
			e.printStackTrace();
		}
	}

	public int getFontHeight() {
		return (int) (m_nHeight * m_fScale);
	}

	private int advance(int[] glyph) {
		return (int) ((glyph[2] + m_nSpacing) * m_fScale);
	}

	public int stringWidth(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			int[] glyph = m_Glyphs.get(text.charAt(i));
			if (glyph != null)
				width += advance(glyph);
		}
		return width;
	}

	/**
	 * Replaces every character the font has no glyph for with '?'.
	 */
	public String encodeDynamicString(String text) {
		StringBuilder encoded = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			encoded.append(m_Glyphs.containsKey(c) ? c : '?');
		}
		return encoded.toString();
	}

	/**
	 * Draws text at x, y placed by the Graphic2D anchor bits; the offsets move the cell so that the
	 * letters, not the whole cell, sit on the anchor.
	 */
	public void drawString(String text, int x, int y, int anchor) {
		Log.DEBUG_LOG(Log.DRAWN_TEXT, text);
		int startX = x;
		if ((anchor & Graphic2D.HCENTER) != 0)
			startX -= stringWidth(text) / 2;
		else if ((anchor & Graphic2D.RIGHT) != 0)
			startX -= stringWidth(text);
		int startY = y - m_nTopOffset;
		if ((anchor & Graphic2D.VCENTER) != 0)
			startY = y - getFontHeight() / 2 - m_nVCenterOffset;
		else if ((anchor & Graphic2D.BOTTOM) != 0)
			startY = y - getFontHeight() - m_nBottomOffset;
		for (int i = 0; i < text.length(); i++) {
			int[] glyph = m_Glyphs.get(text.charAt(i));
			if (glyph == null)
				continue;
			Graphic2D.DrawRegion(m_Sheet, glyph[0], glyph[1], glyph[2], m_nHeight, Graphic2D.TRANS_NONE, startX, startY, Graphic2D.TOP | Graphic2D.LEFT);
			startX += advance(glyph);
		}
	}
}

package calsalio.core;

import calsalio.graphic2d.Graphic2D;

import java.util.Vector;

/**
 * Text helpers over the fonts: drawing single strings or lines, widths and wrapping.
 */
public class Utils {

	public static void drawString(String text, int x, int y, int anchor, int fontID) {
		Application.getFontByID(fontID).drawString(text, x, y, anchor);
	}

	/**
	 * Draws the lines one under the other; the anchor's vertical part places the whole block.
	 */
	public static void drawString(Vector lines, int x, int y, int anchor, int fontID) {
		int lineHeight = Application.getFontByID(fontID).getFontHeight();
		int top = y;
		if ((anchor & Graphic2D.VCENTER) != 0)
			top -= lines.size() * lineHeight / 2;
		else if ((anchor & Graphic2D.BOTTOM) != 0)
			top -= lines.size() * lineHeight;
		int lineAnchor = (anchor & ~(Graphic2D.VCENTER | Graphic2D.BOTTOM)) | Graphic2D.TOP;
		for (int i = 0; i < lines.size(); i++)
			drawString((String) lines.elementAt(i), x, top + i * lineHeight, lineAnchor, fontID);
	}

	public static int stringWidth(String text, int fontID) {
		return Application.getFontByID(fontID).stringWidth(text);
	}

	/**
	 * Breaks text at each separator, then wraps every piece at spaces to fit width.
	 */
	public static Vector<String> splitText(String text, String separator, int width, int fontID) {
		Vector<String> lines = new Vector<String>();
		int start = 0;
		while (true) {
			int end = text.indexOf(separator, start);
			String piece = (end < 0) ? text.substring(start) : text.substring(start, end);
			wrap(piece, width, fontID, lines);
			if (end < 0)
				break;
			start = end + separator.length();
		}
		return lines;
	}

	private static void wrap(String piece, int width, int fontID, Vector<String> lines) {
		String line = "";
		for (String word : piece.split(" ")) {
			String longer = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && stringWidth(longer, fontID) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = longer;
			}
		}
		lines.addElement(line);
	}
}

/*
 * Wraps its text into lines once, in setText, using posW and fontID, and keeps them. draw then
 * shows as many lines as fit in posH, starting from firstLine and centred in the box. Up and down
 * move firstLine, and only when scrollable. Changing posW or fontID takes effect only after
 * setText runs again; autoSize does that for the height change it makes.
 */
package calsalio.core_gui;

import calsalio.core.Application;
import calsalio.core.Utils;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;
import calsalio.system.Platform;

import java.util.Vector;

/**
 * A screen showing a text wrapped into its box; up and down scroll it when it is scrollable. With
 * a next screen, OK returns to it.
 */
public class UITextBox extends UIScreen {

	protected int posX;
	protected int posY;
	protected int posW;
	protected int posH;
	protected boolean scrollable;
	protected int fontID = 0;
	protected boolean hasBackground = false;
	protected UIScreen nextScreen = null;

	private String text = null;
	/**
	 * The separator is kept so that autoSize can wrap the same text again with it.
	 */
	private String separator = "+";
	private Vector<String> lines = new Vector<String>();
	private int firstLine = 0;

	public UITextBox(int posX, int posY, int posW, int posH, boolean _scrollable, int _fontID, boolean _hasBackground, UIScreen nextScreen) {
		this(posX, posY, posW, posH, _scrollable, nextScreen);
		this.fontID = _fontID;
		this.hasBackground = _hasBackground;
	}

	public UITextBox(int posX, int posY, int posW, int posH, boolean _scrollable) {
		this(posX, posY, posW, posH, _scrollable, null);
	}

	public UITextBox(int posX, int posY, int posW, int posH, boolean _scrollable, UIScreen nextScreen) {
		this.posX = posX;
		this.posY = posY;
		this.posW = posW;
		this.posH = posH;
		this.scrollable = _scrollable;
		this.nextScreen = nextScreen;
	}

	public void setText(String text) {
		setText(text, "+");
	}

	/**
	 * separator marks the line breaks inside text.
	 */
	public void setText(String text, String separator) {
		this.text = text;
		this.separator = separator;
		// Any new text starts scrolled to the top.
		lines = Utils.splitText(text, separator, posW, fontID);
		firstLine = 0;
	}

	/**
	 * Fits the box between the menu header and the footer.
	 */
	public void autoSize() {
		posY = ObjectsCache.menuHeader.GetHeight();
		posH = Application.screenHeight - Platform.MENU_FOOTER_HEIGHT - posY;
		// Wrapping again here also sends the scroll position back to the top.
		if (text != null)
			setText(text, separator);
	}

	private int visibleLines() {
		// At least one line, even when the box is shorter than a line; for example, posH 100 with
		// a font height of 24 gives 4.
		return Math.max(1, posH / Application.getFontByID(fontID).getFontHeight());
	}

	public void draw() {
		if (hasBackground) {
			Graphic2D.SetColor(Platform.MENU_BRIGHT_GREY_COLOR);
			Graphic2D.FillRect(posX, posY, posW, posH);
		}
		int lineHeight = Application.getFontByID(fontID).getFontHeight();
		// This is clamped so a short text draws only the lines it has.
		int last = Math.min(lines.size(), firstLine + visibleLines());
		for (int i = firstLine; i < last; i++)
			Utils.drawString(lines.elementAt(i), posX + posW / 2, posY + (i - firstLine) * lineHeight, Graphic2D.HCENTER | Graphic2D.TOP, fontID);
	}

	public boolean selectUpAction() {
		// Returns scrollable even at the top edge, where nothing moves.
		if (scrollable && firstLine > 0)
			firstLine--;
		return scrollable;
	}

	public boolean selectDownAction() {
		if (scrollable && firstLine + visibleLines() < lines.size())
			firstLine++;
		return scrollable;
	}

	/**
	 * Without a next screen, nothing changes and false is returned.
	 */
	public boolean leftSoftButton() {
		if (nextScreen == null)
			return false;
		UIScreen.SetCurrentScreen(nextScreen);
		return true;
	}
}

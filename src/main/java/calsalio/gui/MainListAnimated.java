/*
 * A scrolling list menu whose entries are strings with a highlight flag, each backed by a touch
 * button with id FIRST_ITEM_ID plus the entry index. Before each draw and each touch event,
 * layoutRows sizes and places those buttons for the entries that fit, so hit-testing matches what
 * is drawn. Keys, arrows and row presses all change the current entry through setCurrentItem,
 * which informs the caption and the currentItemChanged hook. Choosing an entry calls
 * currentItemSelected, which subclasses override.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.TouchCommand;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;
import calsalio.system.Platform;

import java.util.Vector;

/**
 * A menu screen holding a list. Up and down move the selection, fire and OK select the current
 * entry; each visible row is a touch button with id 1000 + its index.
 */
public class MainListAnimated extends MainScreen {

	/**
	 * Row ids start here so they stay above the arrow ids 100 and 101; actionSoftButton tells them
	 * apart with nID >= FIRST_ITEM_ID.
	 */
	public static final int FIRST_ITEM_ID = 1000;
	private static final int PREVIOUS_ARROW_ID = 100;
	private static final int NEXT_ARROW_ID = 101;

	public int currentItem = 0;
	public int backgroundType = 0;

	/**
	 * items and highlightedItems run in parallel: index i of both describes entry i and button
	 * FIRST_ITEM_ID + i.
	 */
	protected Vector<String> items = new Vector<String>();
	protected Vector<Boolean> highlightedItems = new Vector<Boolean>();
	/**
	 * Index of the topmost shown entry; layoutRows moves it only as far as needed to keep
	 * currentItem on screen.
	 */
	private int firstVisible = 0;

	public void append(String text) {
		append(text, false);
	}

	/**
	 * A highlighted entry is drawn underlined.
	 */
	public void append(String text, boolean highlighted) {
		items.addElement(text);
		highlightedItems.addElement(highlighted);
		// The button starts with zero size and gets its real place in layoutRows; the third
		// append, for example, gets id 1002.
		addButton(new UIButton(0, 0, 0, 0, null, null, FIRST_ITEM_ID + items.size() - 1));
	}

	/**
	 * Arrows beside the current entry that step to the previous and the next one.
	 */
	public void AddArrows() {
		UIAnimatedButtonH previous = new UIAnimatedButtonH(0, 0, ObjectsCache.scrollLeftImg, ObjectsCache.scrollLeftWImg, PREVIOUS_ARROW_ID);
		previous.setScreen(this);
		previous.setAnimDir(-1.0f);
		addButton(previous);
		UIAnimatedButtonH next = new UIAnimatedButtonH(0, 0, ObjectsCache.scrollRightImg, ObjectsCache.scrollRightWImg, NEXT_ARROW_ID);
		next.setScreen(this);
		next.setAnimDir(1.0f);
		addButton(next);
	}

	/**
	 * Empty hook, called on every change of the current entry with the old and the new index.
	 */
	public void currentItemChanged(int oldId, int newId) {
	}

	public void currentItemSelected(int id) {
	}

	/**
	 * No range check is made here; the index comes from step, a row id or a subclass.
	 */
	protected void setCurrentItem(int id) {
		int oldId = currentItem;
		currentItem = id;
		if (caption != null)
			caption.currentItemChanged(id);
		currentItemChanged(oldId, id);
	}

	private int rowsTop() {
		// Rows start below the caption, if there is one, plus half the row spacing.
		return (caption != null ? caption.getHeight() : 0) + Platform.UI_LIST_ITEMS_SPACING / 2;
	}

	/**
	 * Places the row buttons and arrows for the rows that fit above the footer, scrolled so that
	 * the current entry shows.
	 */
	private void layoutRows() {
		// How many rows fit between rowsTop and the footer, never less than one. For example,
		// height 480, footer 60, rowsTop 50 and spacing 40 give (480-60-50)/40 = 9 rows.
		int capacity = Math.max(1, (Application.screenHeight - Platform.MENU_FOOTER_HEIGHT - rowsTop()) / Platform.UI_LIST_ITEMS_SPACING);
		// The window scrolls only as far as needed: with a capacity of 9 and currentItem 12,
		// firstVisible becomes 12-9+1 = 4, showing entries 4 to 12.
		if (currentItem < firstVisible)
			firstVisible = currentItem;
		if (currentItem >= firstVisible + capacity)
			firstVisible = currentItem - capacity + 1;
		int rowWidth = ObjectsCache.menuTextBar.GetWidth();
		for (int i = 0; i < items.size(); i++) {
			UIButton row = findByID(FIRST_ITEM_ID + i);
			boolean visible = i >= firstVisible && i < firstVisible + capacity;
			row.x = (Application.screenWidth - rowWidth) / 2;
			row.y = rowsTop() + (i - firstVisible) * Platform.UI_LIST_ITEMS_SPACING;
			// Hidden rows keep a zero size, so their touch area matches nothing, and draw skips
			// them because their height is zero.
			row.width = visible ? rowWidth : 0;
			row.height = visible ? Platform.TOUCH_CELL_SIZE : 0;
		}
		// The arrows sit on the current entry's row, at the two edges of a BASE_BACKGROUND_WIDTH
		// band centred on screen; they are placed only if AddArrows added them.
		int arrowsY = rowsTop() + (currentItem - firstVisible) * Platform.UI_LIST_ITEMS_SPACING;
		UIButton previous = findByID(PREVIOUS_ARROW_ID);
		if (previous != null) {
			previous.x = Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2;
			previous.y = arrowsY;
		}
		UIButton next = findByID(NEXT_ARROW_ID);
		if (next != null) {
			next.x = Application.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 2 - next.width;
			next.y = arrowsY;
		}
	}

	public void draw() {
		layoutRows();
		for (int i = 0; i < items.size(); i++) {
			UIButton row = findByID(FIRST_ITEM_ID + i);
			if (row.height == 0)
				continue;
			int centerY = row.y + row.height / 2;
			if (i == currentItem)
				Graphic2D.DrawImage(ObjectsCache.menuTextBar, Application.screenWidth / 2, centerY, Graphic2D.HCENTER | Graphic2D.VCENTER);
			if (highlightedItems.elementAt(i))
				Graphic2D.DrawImage(ObjectsCache.menuRedLine, Application.screenWidth / 2, row.y + row.height, Graphic2D.HCENTER | Graphic2D.BOTTOM);
			Utils.drawString(items.elementAt(i), Application.screenWidth / 2, centerY, Graphic2D.HCENTER | Graphic2D.VCENTER, 0);
		}
	}

	public boolean keyTouchEvent(TouchCommand command) {
		// Layout is refreshed first, so hit-testing uses the row positions for the current scroll.
		layoutRows();
		return super.keyTouchEvent(command);
	}

	private void step(int direction) {
		// Wraps around; adding items.size() before the modulo keeps the result non-negative. For
		// example, 3 entries, current 0 and step -1 give (0-1+3)%3 = 2. An empty list ignores the
		// step, which also avoids a modulo by zero.
		if (items.size() > 0)
			setCurrentItem((currentItem + direction + items.size()) % items.size());
	}

	public boolean selectUpAction() {
		step(-1);
		return true;
	}

	public boolean selectDownAction() {
		step(1);
		return true;
	}

	public boolean onFireAction() {
		currentItemSelected(currentItem);
		return true;
	}

	public boolean leftSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}

	/**
	 * A row's press makes it current and its release selects it; the arrows step on release.
	 */
	public boolean actionSoftButton(int nID, boolean pressed) {
		// A press only moves the current entry, while the release chooses the entry of the row
		// that reported it.
		if (nID >= FIRST_ITEM_ID) {
			if (pressed)
				setCurrentItem(nID - FIRST_ITEM_ID);
			else
				currentItemSelected(nID - FIRST_ITEM_ID);
			return true;
		}
		if (nID == PREVIOUS_ARROW_ID || nID == NEXT_ARROW_ID) {
			if (!pressed) {
				unselectAllButtons();
				step(nID == NEXT_ARROW_ID ? 1 : -1);
			}
			return true;
		}
		// Any other id, such as the soft buttons, is left to MainScreen.
		return super.actionSoftButton(nID, pressed);
	}
}

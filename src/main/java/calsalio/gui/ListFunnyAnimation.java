package calsalio.gui;

import calsalio.core_gui.UIButton;

/**
 * The list of MainListAnimated that can also be emptied and filled again.
 */
public class ListFunnyAnimation extends MainListAnimated {

	/**
	 * Removes every entry; the current entry's index stays.
	 */
	public void clearList() {
		for (int i = 0; i < items.size(); i++) {
			UIButton row = findByID(FIRST_ITEM_ID + i);
			buttons.remove(row);
		}
		items.removeAllElements();
		highlightedItems.removeAllElements();
	}
}

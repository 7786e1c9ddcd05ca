/*
 * Lists player counts from MIN_PLAYERS to MAX_PLAYERS, where an entry's index plus MIN_PLAYERS is
 * its count. Choosing one stores the count in SelectTrack.numHSplayers and opens kart selection,
 * while back returns to the main menu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;

/**
 * Chooses how many players, 2 to 4, share the hot seat.
 */
public class SelectHotSeatPlayers extends MainListAnimated {

	private static final int MIN_PLAYERS = 2;
	private static final int MAX_PLAYERS = 4;

	public SelectHotSeatPlayers() {
		for (int players = MIN_PLAYERS; players <= MAX_PLAYERS; players++)
			append(Application.lp.getTranslatedString(Options.languageID, "HOT_SEAT_PLAYERS") + Application.defaultFont.encodeDynamicString("" + players));
		// Preselects the stored count, so numHSplayers 3 makes entry 1 current; a stored value
		// outside 2 to 4 gives an index with no entry.
		setCurrentItem(SelectTrack.numHSplayers - MIN_PLAYERS);
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_HOT_SEAT")));
	}

	public void currentItemSelected(int id) {
		// The reverse mapping: entry 2 stores 4 players.
		SelectTrack.numHSplayers = MIN_PLAYERS + id;
		UIScreen.SetCurrentScreen(new CarSelectionScreen());
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}
}

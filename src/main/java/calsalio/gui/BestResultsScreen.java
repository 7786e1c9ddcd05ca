/*
 * Builds one text with one line per track, each holding the translated track name and the
 * formatted best time. The "+" separator makes each track its own line. Back returns to game mode
 * selection.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * Each track's name and best time (minutes:seconds.hundredths), scrolled with up and down.
 */
public class BestResultsScreen extends MainTextBox {

	public BestResultsScreen() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, true);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_BEST_RESULTS")));
		String text = "";
		// Tracks are joined with "+", the separator setText(text) splits on, which puts each track
		// on its own line.
		for (int track = 0; track < BestScores.trackIDs.length; track++) {
			if (track > 0)
				text += "+";
			// Only the time part goes through encodeDynamicString, so any digit or sign the font
			// lacks shows as '?'.
			text += Application.lp.getTranslatedString(Options.languageID, BestScores.trackIDs[track])
					+ Application.defaultFont.encodeDynamicString(" " + formatTime(BestScores.bestTimes[track]));
		}
		setText(text);
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	/**
	 * "--:--.--" while a track has no time.
	 */
	static String formatTime(int millis) {
		if (millis <= 0)
			return "--:--.--";
		// For example, 83456 ms gives 01 minutes, 83 % 60 = 23 seconds and 8345 % 100 = 45
		// hundredths, so "01:23.45".
		return String.format("%02d:%02d.%02d", millis / 60000, millis / 1000 % 60, millis / 10 % 100);
	}

	/**
	 * Back goes to game mode selection.
	 */
	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new SelectGameMode());
		return true;
	}
}

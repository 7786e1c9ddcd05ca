/*
 * Builds one text summary of progress. For each medal kind, it sums
 * Application.achievements[track][medal] over all tracks, then adds the counts of unlocked tracks
 * and karts out of their array lengths. The text is built once in the constructor, so it shows the
 * values from when the screen opened. reset zeroes every medal count.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * What is won over the whole game: the medals of each kind, the tracks and the karts unlocked.
 */
public class OtherAchievements extends MainTextBox {

	/**
	 * The index of each key is the medal column of Application.achievements that it totals.
	 */
	private static final String[] MEDAL_KEYS = { "ACH_GOLD_MEDALS", "ACH_SILVER_MEDALS", "ACH_BRONZE_MEDALS" };

	public static int getNumMedals(int track, int medal) {
		return Application.achievements[track][medal];
	}

	/**
	 * Zeroes the counts in place, so the arrays themselves are kept.
	 */
	public static void reset() {
		for (int[] track : Application.achievements)
			for (int medal = 0; medal < track.length; medal++)
				track[medal] = 0;
	}

	/**
	 * Counts the true entries; {true, false, true} gives 2.
	 */
	private static int count(boolean[] unlocked) {
		int n = 0;
		for (boolean u : unlocked)
			if (u)
				n++;
		return n;
	}

	public OtherAchievements() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, true);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_ACHIEVEMENTS")));
		String text = "";
		for (int medal = 0; medal < MEDAL_KEYS.length; medal++) {
			int total = 0;
			// Sums one medal column down every track; gold counts of 1, 0 and 2 over three tracks
			// give 3.
			for (int track = 0; track < Application.achievements.length; track++)
				total += getNumMedals(track, medal);
			text += Application.lp.getTranslatedString(Options.languageID, MEDAL_KEYS[medal]) + Application.defaultFont.encodeDynamicString(total + "+");
		}
		text += Application.lp.getTranslatedString(Options.languageID, "ACH_TRACKS_UNLOCKED")
				+ Application.defaultFont.encodeDynamicString(count(BestScores.tracksUnlocked) + "/" + BestScores.tracksUnlocked.length + "+");
		text += Application.lp.getTranslatedString(Options.languageID, "ACH_KARTS_UNLOCKED")
				+ Application.defaultFont.encodeDynamicString(count(Career.kartsUnlocked) + "/" + Career.kartsUnlocked.length);
		setText(text);
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new AchievementsMenu());
		return true;
	}
}

package calsalio.gui;

/**
 * The tracks: their name keys, which are unlocked and the best time on each.
 */
public class BestScores {
	public static String[] trackIDs = {
		"ID_TRACK_1", "ID_TRACK_2", "ID_TRACK_3", "ID_TRACK_4",
		"ID_TRACK_5", "ID_TRACK_6", "ID_TRACK_7", "ID_TRACK_8",
		"ID_TRACK_9", "ID_TRACK_10", "ID_TRACK_11", "ID_TRACK_12",
	};
	public static boolean[] tracksUnlocked = {
		true, false, false, false,
		false, false, false, false,
		false, false, false, false,
	};
	/**
	 * In milliseconds; 0 while a track has no time.
	 */
	public static int[] bestTimes = new int[12];
}

package calsalio.engine;

import java.util.Vector;

/**
 * The tracks completed in the current time attack.
 */
public class EndTimeAttackGameState {
	public static Vector<Integer> completedTracks = new Vector<Integer>();

	public static void reset() {
		completedTracks.removeAllElements();
	}
}

package calsalio.engine;

import java.util.Vector;

/**
 * The hot-seat players' results, in the order they raced.
 */
public class EndHotSeatGameState {
	public static Vector<Integer> results = new Vector<Integer>();

	public static void reset() {
		results.removeAllElements();
	}
}

package calsalio.core;

/**
 * Debug log. Levels are bits: 2 traces calls, 4 reports failures, 16 traces sound, DRAWN_TEXT
 * traces each string a font draws. Only the levels set in mask are printed.
 */
public class Log {
	public static final int DRAWN_TEXT = 32;

	public static int mask = 4;

	public static void DEBUG_LOG(int level, String message) {
		if ((level & mask) != 0)
			System.out.println(message);
	}
}

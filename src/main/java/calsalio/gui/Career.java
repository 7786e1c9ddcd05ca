package calsalio.gui;

/**
 * The championship being played and the karts won so far.
 */
public class Career {
	public static final int NUM_KARTS = 4;

	public static int currentKart = 0;
	public static int raceID = 0;
	public static int points = 0;
	/**
	 * Kart 0 is always available; the others until won.
	 */
	public static boolean[] kartsUnlocked = { true, false, false, false };

	public static boolean isKartAvailable(int kart) {
		return kartsUnlocked[kart];
	}

	public static void reset() {
		currentKart = 0;
		raceID = 0;
		points = 0;
		for (int i = 1; i < NUM_KARTS; i++)
			kartsUnlocked[i] = false;
	}
}

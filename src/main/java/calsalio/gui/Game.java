package calsalio.gui;

import calsalio.engine.Player;
import calsalio.system.BGStore;

import java.io.IOException;

/**
 * The game's mode and what the menus set up for the race.
 */
public class Game {

	/**
	 * 3 while in the menus, 4 once a level is loaded.
	 */
	public int generalGameMode;

	public static int maxNumLaps = 1;
	public static int menuScenery = 0;
	private static Player localPlayer = new Player();

	public static void setMenuScenery(int scenery) {
		menuScenery = scenery;
	}

	public static Player getLocalPlayer() {
		return localPlayer;
	}

	public static void resetChampionshipsPoints() {
		Career.points = 0;
	}

	/**
	 * Whether a championship is stored.
	 */
	public static boolean isAnyGameStored() {
		BGStore store = BGStore.openStoreToRead(CareerScreen.STORE_NAME);
		boolean stored = store.getInStream() != null;
		try {
			store.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stored;
	}
}

/*
 * Shows the championship's player, kart, race and points on four lines, and stores it each time
 * the screen is built. The store holds three ints in the order raceID, currentKart, points.
 * readFromStore reads them back in that same order into Career. eraseStored leaves the store
 * empty, which readFromStore sees as no stream and skips. The player's nick is shown but not
 * stored. OK leads to track selection, back to game mode selection.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;
import calsalio.system.BGStore;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The championship being played: player, kart, race and points. Showing it also stores it, so it
 * can be continued after a restart.
 */
public class CareerScreen extends MainTextBox {

	public static final String STORE_NAME = "Championship";

	public CareerScreen() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_CHAMPIONSHIPS")));
		// The race is shown counting from one, and the kart's name key is built from currentKart +
		// 1; for example, kart 0 uses "ID_KART1_NAME".
		setText(Application.lp.getTranslatedString(Options.languageID, "CAREER_PLAYER") + Application.defaultFont.encodeDynamicString(EditChampionshipsUserName.playerNick) + "+"
				+ Application.lp.getTranslatedString(Options.languageID, "CAREER_KART") + Application.lp.getTranslatedString(Options.languageID, "ID_KART" + (Career.currentKart + 1) + "_NAME") + "+"
				+ Application.lp.getTranslatedString(Options.languageID, "CAREER_RACE") + Application.defaultFont.encodeDynamicString((Career.raceID + 1) + "+")
				+ Application.lp.getTranslatedString(Options.languageID, "CAREER_POINTS") + Application.defaultFont.encodeDynamicString("" + Career.points));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		writeToStore();
	}

	private static void writeToStore() {
		BGStore store = BGStore.openStoreToWrite(STORE_NAME);
		try {
			DataOutputStream out = store.getOutStream();
			// The write order must match the read order in readFromStore, or the fields swap.
			out.writeInt(Career.raceID);
			out.writeInt(Career.currentKart);
			out.writeInt(Career.points);
			store.close();
		} catch (IOException e) {
			Log.DEBUG_LOG(4, "Storing the championship failed!");
		}
	}

	/**
	 * Puts the stored championship, if any, back in memory.
	 */
	public static void readFromStore() {
		BGStore store = BGStore.openStoreToRead(STORE_NAME);
		DataInputStream in = store.getInStream();
		try {
			// A null stream means nothing is stored, for example after eraseStored, and then
			// Career keeps its current values.
			if (in != null) {
				Career.raceID = in.readInt();
				Career.currentKart = in.readInt();
				Career.points = in.readInt();
			}
			store.close();
		} catch (IOException e) {
			Log.DEBUG_LOG(4, "Reading the championship failed!");
		}
	}

	/**
	 * Leaves the store empty, so no championship is stored.
	 */
	public static void eraseStored() {
		try {
			// Opening for write and closing at once leaves the store with no data.
			BGStore.openStoreToWrite(STORE_NAME).close();
		} catch (IOException e) {
			Log.DEBUG_LOG(4, "Erasing the championship failed!");
		}
	}

	/**
	 * OK carries on the championship at track selection.
	 */
	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(new SelectTrack());
		return true;
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new SelectGameMode());
		return true;
	}
}

/*
 * Lets the player type a championship name into a shared static string, which is drawn centred
 * over the text bar with a trailing underscore as the cursor. Positive key codes are appended as
 * characters and DELETE trims the last one. OK with a non-empty name opens kart selection, and
 * back returns to game mode selection.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * Edits the championship player's name: letter and digit keys type, DELETE removes the last
 * character. OK with a name goes on to the karts.
 */
public class EditChampionshipsUserName extends MainScreen {

	/**
	 * The name is static and the constructor does not clear it, so a new instance of this screen
	 * starts with whatever was typed before.
	 */
	public static String playerNick = "";

	public EditChampionshipsUserName() {
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "EDIT_PLAYER_NAME")));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public void draw() {
		Graphic2D.DrawImage(ObjectsCache.menuTextBar, Application.screenWidth / 2, Application.screenHeight / 2, Graphic2D.HCENTER | Graphic2D.VCENTER);
		Utils.drawString(Application.defaultFont.encodeDynamicString(playerNick + "_"), Application.screenWidth / 2, Application.screenHeight / 2, Graphic2D.HCENTER | Graphic2D.VCENTER, 0);
	}

	public void onGameAction(int keyCode) {
		if (keyCode == Platform.DELETE_KEY_CODE) {
			// The length check keeps an empty name from reaching substring(0, -1), which would
			// throw.
			if (playerNick.length() > 0)
				playerNick = playerNick.substring(0, playerNick.length() - 1);
		} else if (keyCode > 0) {
			// Any positive code is cast straight to a char, so the name holds the character with
			// that code value.
			playerNick += (char) keyCode;
		}
	}

	public boolean leftSoftButton() {
		// An empty name returns false and leaves this screen current.
		if (playerNick.length() == 0)
			return false;
		UIScreen.SetCurrentScreen(new CarSelectionScreen());
		return true;
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new SelectGameMode());
		return true;
	}
}

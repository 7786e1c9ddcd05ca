/*
 * The pause menu of a loaded level, with two entries. Options opens the options screen. Quit sets
 * the game mode back to 3, the menus, then plays the main-menu sound and opens the main menu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.SoundEngine;

/**
 * The loaded level's menu: the options, or quitting to the main menu.
 */
public class InGameMainMenu extends MainListAnimated {

	public InGameMainMenu() {
		append(Application.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"));
		append(Application.lp.getTranslatedString(Options.languageID, "ID_QUIT"));
		// Only the OK images are set, so this menu has no back soft button.
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_PAUSE")));
	}

	public void currentItemSelected(int id) {
		if (id == 0) {
			UIScreen.SetCurrentScreen(new Options());
		} else if (id == 1) {
			Application.getGame().generalGameMode = 3;
			Application.soundEngine.onGameEvent(SoundEngine.SOUND_MAIN_MENU_SHOW, null);
			UIScreen.SetCurrentScreen(new MainMenu());
		}
	}
}

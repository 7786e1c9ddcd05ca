/*
 * A two-entry menu: entry 0 opens a scrollable text box with the translated help text, and entry 1
 * opens the credits screen. Back returns to the main menu. The ids tested in currentItemSelected
 * follow the append order in the constructor.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * The help text and the credits.
 */
public class HelpMenu extends MainListAnimated {

	public HelpMenu() {
		append(Application.lp.getTranslatedString(Options.languageID, "ID_HELP"));
		append(Application.lp.getTranslatedString(Options.languageID, "ID_CREDITS"));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_HELP")));
	}

	public void currentItemSelected(int id) {
		if (id == 0) {
			// The width leaves DEFAULT_TEXTBOX_X of margin on each side, and this menu is handed
			// in as the screen the box leads on to.
			MainTextBox help = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, true, this);
			help.autoSize();
			help.setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_HELP")));
			help.setText(Application.lp.getTranslatedString(Options.languageID, "ID_HELP_TEXT"));
			// Only the OK images are set, so the help box has no back soft button.
			help.setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
			UIScreen.SetCurrentScreen(help);
		} else if (id == 1) {
			UIScreen.SetCurrentScreen(new AboutTB());
		}
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}
}

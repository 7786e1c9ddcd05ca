/*
 * A text box showing how many trial races are left, read from Application.demoLevelsLeft when the
 * box is built. OK shows the single-race hint, which leads on to kart selection and has the main
 * menu as its back screen. Back opens the main menu directly.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * The free build's quick start: how many races the trial has left; OK goes on to the race.
 */
public class ShowTrialLimitationsInfo extends MainTextBox {

	public ShowTrialLimitationsInfo() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_TRIAL_INFO_HEADER")));
		// The count is made into a string and encoded before it is appended to the translated
		// label.
		setText(Application.lp.getTranslatedString(Options.languageID, "TRIAL_LEVELS_LEFT") + Application.defaultFont.encodeDynamicString("" + Application.demoLevelsLeft));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public boolean leftSoftButton() {
		HintScreen.showHintedScreen(new CarSelectionScreen(), new MainMenu(), HintScreen.ID_HINT_ENTER_SINGLE_RACE, "ID_START");
		return true;
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}
}

/*
 * A notice text box with the trial-expired text and only a back button, which opens the main menu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * Tells that the free build's races are used up.
 */
public class ShowTrialExpired extends MainTextBox {

	public ShowTrialExpired() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_TRIAL_INFO_HEADER")));
		setText(Application.lp.getTranslatedString(Options.languageID, "TRIAL_EXPIRED_TEXT"));
		// No OK images are set, so only the right soft button leads away.
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}
}

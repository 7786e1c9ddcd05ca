/*
 * A notice text box with only a back button, which returns to the returnScreen handed to the
 * constructor; the superclass keeps that screen as nextScreen. The scroll flag, the font id and
 * the background flag pass straight through to MainTextBox.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * Tells that a mode is not in the free build; back returns to returnScreen.
 */
public class NotInDemoVersion extends MainTextBox {

	public NotInDemoVersion(boolean scrollable, int fontID, boolean hasBackground, UIScreen returnScreen) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, scrollable, fontID, hasBackground, returnScreen);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_DEMO_VERSION")));
		setText(Application.lp.getTranslatedString(Options.languageID, "NOT_IN_DEMO_TEXT"));
		// No OK images are set, so back is the only way out.
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(nextScreen);
		return true;
	}
}

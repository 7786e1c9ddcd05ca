package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * Asks before game data is erased. From the options (mode 0) OK resets the options' data and the
 * stored championship; from the championships (mode 1) OK erases the stored championship and
 * begins a new one. Cancel returns where it came from.
 */
public class ResetAppDataTB extends MainTextBox {

	public static final int FROM_OPTIONS = 0;
	public static final int FROM_CHAMPIONSHIPS = 1;

	private int mode;

	public ResetAppDataTB() {
		this(FROM_OPTIONS);
	}

	public ResetAppDataTB(int mode) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
		this.mode = mode;
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "OPTIONS_RESETAPP_DATA")));
		setText(Application.lp.getTranslatedString(Options.languageID, mode == FROM_OPTIONS ? "RESET_APP_DATA_TEXT" : "RESET_CHAMPIONSHIP_TEXT"));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a);
	}

	public boolean leftSoftButton() {
		CareerScreen.eraseStored();
		if (mode == FROM_OPTIONS) {
			Options.reset();
			UIScreen.SetCurrentScreen(new Options());
		} else {
			// With nothing stored, entry 0 of SelectGameMode is "start new", which begins the
			// championship.
			new SelectGameMode().currentItemSelected(0);
		}
		return true;
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(mode == FROM_OPTIONS ? new Options() : new SelectGameMode());
		return true;
	}
}

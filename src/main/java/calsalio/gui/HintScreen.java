/*
 * A text box shown before a game mode starts. The caller supplies the screen OK leads to, the
 * screen back returns to, a hint id and a title key. The id picks the hint text from HINT_KEYS, so
 * the ids and the array order must stay aligned. showHintedScreen builds the box and makes it
 * current in one call.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

/**
 * A hint shown before a game mode starts: OK goes on to the mode's next screen, back returns.
 */
public class HintScreen extends MainTextBox {

	/**
	 * Each id is an index into HINT_KEYS, and an id outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException in the constructor.
	 */
	public static final int ID_HINT_ENTER_SINGLE_RACE = 0;
	public static final int ID_HINT_ENTER_CHAMPIONSHIPS = 1;
	public static final int ID_HINT_ENTER_TIME_ATTACK = 2;
	public static final int ID_HINT_HOTSEAT = 3;

	/**
	 * The hint texts, indexed by the ids above.
	 */
	private static final String[] HINT_KEYS = { "HINT_SINGLE_RACE", "HINT_CHAMPIONSHIPS", "HINT_TIME_ATTACK", "HINT_HOT_SEAT" };

	private UIScreen backScreen;

	/**
	 * next goes to the superclass as the onward screen, while back is kept here for
	 * rightSoftButton, its only reader. For example, ShowTrialLimitationsInfo passes
	 * CarSelectionScreen, MainMenu, ID_HINT_ENTER_SINGLE_RACE and "ID_START", which shows
	 * HINT_SINGLE_RACE.
	 */
	private HintScreen(UIScreen next, UIScreen back, int hintID, String titleKey) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, true, next);
		backScreen = back;
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, titleKey)));
		setText(Application.lp.getTranslatedString(Options.languageID, HINT_KEYS[hintID]));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	public static void showHintedScreen(UIScreen next, UIScreen back, int hintID, String titleKey) {
		UIScreen.SetCurrentScreen(new HintScreen(next, back, hintID, titleKey));
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(backScreen);
		return true;
	}
}

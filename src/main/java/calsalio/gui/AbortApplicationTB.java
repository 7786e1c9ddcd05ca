/*
 * Quit confirmation box with OK and Cancel soft buttons. The left button ends the application and
 * the right one opens a new main menu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

public class AbortApplicationTB extends MainTextBox {
    public AbortApplicationTB() {
        // The width leaves a DEFAULT_TEXTBOX_X margin on both sides of the screen, so the box is
        // centred horizontally.
        super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
        autoSize();
        setCaption(Application.lp.getTranslatedString(Options.languageID, "ID_QUIT"));
        setText(Application.lp.getTranslatedString(Options.languageID, "ABORT_GAME_TEXT"));
        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a);
    }

    /**
     * Cancel does not go back to an earlier screen; it always builds a fresh MainMenu.
     */
    public boolean rightSoftButton() {
        UIScreen.SetCurrentScreen(new MainMenu());
        return true;
    }

    public boolean leftSoftButton() {
        Application.quitApp();
        return true;
    }
}

/*
 * Credits box that joins the translated game title, the version label, the midlet version and the
 * credits text into one string. It offers only a Back button on the right, which opens a new
 * HelpMenu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

public class AboutTB extends MainTextBox {
    public AboutTB() {
        super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
        autoSize();
        setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_CREDITS")));
        String text = Application.lp.getTranslatedString(Options.languageID, "GAME_TITLE");
        // The literal pieces and the version number pass through encodeDynamicString, while the
        // translated strings are appended exactly as returned.
        text += Application.defaultFont.encodeDynamicString("++");
        text += Application.lp.getTranslatedString(Options.languageID, "GAME_VERSION");
        text += Application.defaultFont.encodeDynamicString(Application.Midlet_Version);
        text += Application.defaultFont.encodeDynamicString("++");
        setText(text + Application.lp.getTranslatedString(Options.languageID, "ID_CREDITS_TEXT"));
        setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
    }

    public boolean rightSoftButton() {
        UIScreen.SetCurrentScreen(new HelpMenu());
        return true;
    }

    /**
     * No left soft-button image is set, and this override reports the left button as not handled.
     */
    public boolean leftSoftButton() {
        return false;
    }
}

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
        // The text is built as title, "++", version label, midlet version, "++", then credits. The
        // literal pieces and the version are raw text rather than translation keys, so they go
        // through encodeDynamicString.
        text = (new StringBuilder()).append(text).append(Application.defaultFont.encodeDynamicString("++")).toString();
        text = (new StringBuilder()).append(text).append(Application.lp.getTranslatedString(Options.languageID, "GAME_VERSION")).toString();
        text = (new StringBuilder()).append(text).append(Application.defaultFont.encodeDynamicString(Application.Midlet_Version)).toString();
        text = (new StringBuilder()).append(text).append(Application.defaultFont.encodeDynamicString("++")).toString();
        setText((new StringBuilder()).append(text).append(Application.lp.getTranslatedString(Options.languageID, "ID_CREDITS_TEXT")).toString());
        setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
    }

    /**
     * The only soft button is BACK, which returns to a new HelpMenu.
     */
    public boolean rightSoftButton() {
        UIScreen.SetCurrentScreen(new HelpMenu());
        return true;
    }

    /**
     * No left soft button image is set, so the press is reported as unhandled.
     */
    public boolean leftSoftButton() {
        return false;
    }
}

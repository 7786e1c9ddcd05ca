/*
 * A yes/no text box. OK starts an Android ACTION_VIEW intent for storeUrl on AppActivity.instance
 * and then shows the main menu, while cancel only shows the main menu. The protected constructor
 * and the protected storeUrl let a subclass change the caption, the text and the link.
 */
package calsalio.gui;

import android.content.Intent;
import android.net.Uri;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;
import calsalio.urc.AppActivity;

/**
 * Offers the full version: yes opens its store page, no returns to the main menu.
 */
public class NewYesNoDialogScreen extends MainTextBox {

	/**
	 * A market: URI, which Android resolves to an app registered for that scheme; if no app
	 * handles it, startActivity throws ActivityNotFoundException.
	 */
	protected String storeUrl = "market://details?id=calsalio.urc";

	public NewYesNoDialogScreen() {
		this("ID_DEMO_VERSION", "BUY_FULL_VERSION_TEXT");
	}

	protected NewYesNoDialogScreen(String captionKey, String textKey) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, Application.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, captionKey)));
		setText(Application.lp.getTranslatedString(Options.languageID, textKey));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a);
	}

	public boolean leftSoftButton() {
		// The intent starts before the screen changes, so the game is already on the main menu
		// when the user comes back.
		AppActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}
}

/*
 * Language picker that uses each list position directly as the language ID. Selecting an entry
 * loads the matching text pack, stores the ID in Options.languageID and triggers the sound prompt.
 * The constructor selects entry 0 at once, so a default language is applied before any key press.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.LanguagePack;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;

public class SelectDefaultLanguage extends MainListAnimated {


    public SelectDefaultLanguage() {

        // Append order defines the IDs, from English at 0 and French at 1 up to 6 for the last
        // entry; labels are translated with the language current at construction.
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ENGLISH"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_FRENCH"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_GERMAN"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ITALIAN"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_SPANISH"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_PORTUGUESE"));
        append(Application.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_BRASIL"));

        AddArrows();
        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
        
        // change language to default language
        this.currentItemSelected(0);
        
    }

    public void currentItemChanged(int oldId, int id) {

    }

    public void currentItemSelected(int id) {

        // ID 0 keeps the pack already held in Application.lp; any other ID reloads it from the
        // texts file.
        if (id != 0) {
            Application.lp = LanguagePack.create("/gameTexts.EEE", id);
        }

        Options.languageID = id;

        // ask play master sounds from the Game
        Application.askForSoundMasterSwitch();
    }

    public boolean actionSoftButton(int nID, boolean bLeft) {
    	boolean result;
        // Soft button IDs of 1000 and up encode a direct language choice; for example 1003 selects
        // ID 3, the fourth entry.
        if (nID >= 1000) {
            currentItemSelected(nID - 1000);
            result=true;
        } else {
        	result=super.actionSoftButton(nID, bLeft);
        }
        return result;
    }

    /**
     * Does nothing and returns false, unlike leftSoftButton.
     */
    public boolean rightSoftButton() {
        return false;
    }

    public boolean leftSoftButton() {
        currentItemSelected(currentItem);
        return true;
    }

}

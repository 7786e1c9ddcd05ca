/*
 * Two-entry animated list that opens either the achievements screen or the track medals screen,
 * with Back leading to a new SelectGameMode screen.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;

public class AchievementsMenu extends MainListAnimated
{

    public AchievementsMenu()
    {
        backgroundType = 1;
        append(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_ACHIEVEMENTS"));
        append(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_MEDALS"));
        setSoftButtonImageWithText(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, Application.lp.getTranslatedString(Options.languageID, "SOFT_BUTTON_SELECT"), ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, Application.lp.getTranslatedString(Options.languageID, "SOFT_BUTTON_BACK"));
        setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_WALLOFFAME")));
    }

    /**
     * Moving the highlight needs no reaction here; only selection changes the screen.
     */
    public void currentItemChanged(int oldId, int currentItemId)
    {
    }

    /**
     * Item ids follow the order of the append calls: 0 is the achievements entry and 1 is the
     * medals entry. Any other id changes nothing.
     */
    public void currentItemSelected(int currentItemId)
    {
        switch(currentItemId)
        {
        case 0:
            UIScreen.SetCurrentScreen(new OtherAchievements());
            break;

        case 1:
            UIScreen.SetCurrentScreen(new TrackMedals());
            break;
        }
    }

    /**
     * Back always builds a fresh SelectGameMode screen rather than restoring an earlier instance.
     */
    public boolean rightSoftButton()
    {
        UIScreen.SetCurrentScreen(new SelectGameMode());
        return true;
    }
}

/*
 * Championship submenu that offers continuing a stored game, starting a new one, and opening the
 * wall of fame or best results. When Game.isAnyGameStored reports a saved game, a Continue entry
 * is added first and the other position fields shift down by one. selectedGameMode is static state
 * set by other screens, such as MainMenu, before this one is shown.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;

public class SelectGameMode extends MainListAnimated {

    /**
     * Holds -1 while no game is stored, so no list position matches it; with a stored game the
     * four positions become 0, 1, 2 and 3.
     */
    private int continueCareer = -1;
    private int startNew = 0;
    private int achievements = 1;
    private int highscores = 2;


    public static int selectedGameMode;

    public SelectGameMode() {

        if (Game.isAnyGameStored()) {
            append(Application.lp.getTranslatedString(Options.languageID, "ID_CONTINUE"));
            continueCareer++;
            startNew++;
            achievements++;
            highscores++;
        }

        append(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_CHAMPIONSHIPS"));
        // This entry maps to the achievements field and opens AchievementsMenu.
        append(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_WALLOFFAME"));

        append(Application.lp.getTranslatedString(Options.languageID, "ID_BEST_RESULTS"));

        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
        setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_CHAMPIONSHIPS")));

    }

    public void onGameAction(int okAction) {
        // disable keys in this menu
    }

    public void currentItemChanged(int oldId, int id) {

    }

    public void currentItemSelected(int id) {

        if (id == continueCareer) {

            // Other modes share Career's kart, so the stored championship is read back first.
            CareerScreen.readFromStore();
            UIScreen.SetCurrentScreen(new CareerScreen());

        } else if (id == startNew) {

            //ask before erasing the stored game data

            if (Game.isAnyGameStored()) {

                // Storage is checked again at selection time; if saved data exists, a reset
                // confirmation screen opens first rather than starting at once.
                UIScreen.SetCurrentScreen(new ResetAppDataTB(1));

            } else {

                // Fresh start with no saved data: a default nickname and cleared points, then the
                // name editor behind a hint, with this screen as the return target.
                EditChampionshipsUserName.playerNick =

                        Application.lp.getTranslatedString(Options.languageID, "EDIT_PLAYERS_DEFAULT_PLAYER");

                Game.resetChampionshipsPoints();

                HintScreen.showHintedScreen(new EditChampionshipsUserName(), this,

                        HintScreen.ID_HINT_ENTER_CHAMPIONSHIPS, "GAME_TYPE_CHAMPIONSHIPS");

            }

        } else if (id == achievements) {

            UIScreen.SetCurrentScreen(new AchievementsMenu());

        } else if (id == highscores) {

            UIScreen.SetCurrentScreen(new BestResultsScreen());

        }

    }

    public boolean rightSoftButton() {

        // Going back builds a new MainMenu, whose constructor also clears the tutorial status.
        UIScreen.SetCurrentScreen(new MainMenu());
        return true;
    }

    public boolean leftSoftButton() {

        currentItemSelected(currentItem);
        return true;
    }
}

/*
 * Builds the game's main menu list and routes each selection to the next screen. The constructor
 * appends entries in a fixed order. As the optional demo and upsell entries are added, it shifts
 * the integer position fields so each still matches its entry. currentItemSelected then compares
 * the chosen position against those fields. Choices set shared static state read by other screens,
 * such as SelectGameMode.selectedGameMode, SelectTrack.selectedTrack and Game.maxNumLaps, before
 * switching screens through UIScreen.SetCurrentScreen. In demo builds the race modes lead to trial
 * or not-in-demo screens instead.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.engine.EndHotSeatGameState;
import calsalio.engine.EndTimeAttackGameState;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;

/**
 * Main menu of application
 */

public class MainMenu extends MainListAnimated {

    boolean isBTAvailable = false;

    /**
     * Position of the demo header entry; it stays -1 while that entry is absent, so no list
     * position matches it.
     */
    private int FREE_TRIAL_ID = -1;

    private int UPSELL_ID = -1;

    /**
     * List positions of the fixed entries as they stand with neither the demo header nor the
     * upsell entry; the two update methods shift them when those entries are added.
     */
    private int QUICK_START_ID = 0;
    private int WORLD_CUP_ID = 1;
    private int TIME_ATTACK_ID = 2;
    private int HOT_SEAT_ID = 3;
    private int OPTIONS_ID = 4;
    private int HELP_ID = 5;
    private int QUIT_ID = 6;

    /**
     * Track index forced whenever a mode is started while TutorialScreen.tutorialStatus is 1.
     */
    public final int TUTORIAL_TRACK_INDEX = 12;

    public MainMenu() {

        // Every construction clears the tutorial status, so each MainMenu built as a return target
        // also cancels a pending tutorial start.
        TutorialScreen.tutorialStatus = 0;

        backgroundType = 1;

        //free version
        if (Application.demoEnabled) {
            //adds TrialInfoHeader for Free menu
            append(Application.lp.getTranslatedString(Options.languageID, "ID_DEMO_VERSION"));
            // Must run before updateIDsForUpSell, which derives the upsell position from the
            // already shifted QUICK_START_ID.
            updateIDsForDemo();
        }


        String startButtonName = "ID_START";

        if (Application.demoEnabled) {

            // In demo builds this entry still maps to QUICK_START_ID, but it opens the trial
            // screens instead of a race.
            startButtonName = "ID_TRIAL_INFO_HEADER";

        }

        append(Application.lp.getTranslatedString(Options.languageID, startButtonName));


        //add upsell game menu entry only on app which have it enabled
        if (Application.upSellEnabled) {

            append(Application.lp.getTranslatedString(Options.languageID, "ID_UPSELL_GAME"),

                    true);

            // The upsell entry sits directly after the start entry, so only the entries below it
            // shift.
            updateIDsForUpSell();

        }

        append(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_CHAMPIONSHIPS"));

        append(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_TIMEATTACK"));

        append(Application.lp.getTranslatedString(Options.languageID, "GAME_TYPE_HOT_SEAT"));


        append(Application.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"));


        append(Application.lp.getTranslatedString(Options.languageID, "ID_HELP"));


        append(Application.lp.getTranslatedString(Options.languageID, "ID_QUIT"));

        AddArrows();
        setSoftButtonImageWithText(
                ObjectsCache.menuSbOK,
                ObjectsCache.menuSbOK_a,
                Application.lp.getTranslatedString(Options.languageID, "SOFT_BUTTON_SELECT"),
                null,
                null,
                null);

        setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "ID_MAIN_MENU")));

    }


    /**
     * Makes room for the demo header at position 0 by moving every other entry down by one.
     */
    private void updateIDsForDemo() {

        FREE_TRIAL_ID = 0;

        QUICK_START_ID++;
        WORLD_CUP_ID++;
        TIME_ATTACK_ID++;
        HOT_SEAT_ID++;
        OPTIONS_ID++;
        HELP_ID++;
        QUIT_ID++;


    }

    /**
     * Example with demo on: QUICK_START_ID is 1, so UPSELL_ID becomes 2, WORLD_CUP_ID moves from 2
     * to 3 and QUIT_ID from 7 to 8, giving nine entries at positions 0 to 8.
     */
    private void updateIDsForUpSell() {

        UPSELL_ID = QUICK_START_ID + 1;

        WORLD_CUP_ID++;
        TIME_ATTACK_ID++;
        HOT_SEAT_ID++;
        OPTIONS_ID++;
        HELP_ID++;
        QUIT_ID++;

    }

    public void currentItemChanged(int oldId, int newId) {

    }


    /**
     * Compares the chosen position with each ID field in turn; the demo and upsell fields come
     * last and hold -1 when their entries are absent.
     */
    public void currentItemSelected(int id) {


        //quick start
        if (id == QUICK_START_ID) {

            //single race game type version

            SelectGameMode.selectedGameMode = 2;

            // Full version: a tutorial start takes priority over the normal car selection path.
            if (!Application.demoEnabled) {


                //tutorial - track selected when entered car course

                if (TutorialScreen.tutorialStatus == 1) {

                    // Tutorial start sets a lap limit of 1000 and the tutorial track, then resets
                    // the tutorial before loading the level; the early return skips the normal
                    // flow.
                    Game.maxNumLaps = 1000;
                    SelectTrack.selectedTrack = TUTORIAL_TRACK_INDEX;

                    TutorialScreen.ResetTutorial();

                    UIScreen.SetCurrentScreen(new LoadingLevelScreen());

                    return;

                }


                // Building the MainMenu passed here runs its constructor, which also resets
                // TutorialScreen.tutorialStatus to 0.
                HintScreen.showHintedScreen(new CarSelectionScreen(),

                        new MainMenu(), HintScreen.ID_HINT_ENTER_SINGLE_RACE, "ID_START");

            }
            //trial version
            else {


                // Trial path: an unexpired trial shows its limitations and drops any tutorial
                // request, while an expired one shows only the expiry screen.
                if (!Application.demoExpired) {

                    //no tutorial from the free version menu
                    TutorialScreen.tutorialStatus = 0;

                    UIScreen.SetCurrentScreen(new ShowTrialLimitationsInfo());

                }
                //expired trial
                else {

                    UIScreen.SetCurrentScreen(new ShowTrialExpired());
                }


            }


        }
        //world cup
        else if (id == WORLD_CUP_ID) {


            // In demo builds world cup, time attack and hot seat are all blocked with the same
            // NotInDemoVersion screen, which is passed this menu.
            if (Application.demoEnabled) {

                UIScreen.SetCurrentScreen(new NotInDemoVersion(false,

                        2, false, this));

            }
            else {

                // Mode 3 is set before the tutorial check, so a tutorial start here keeps mode 3;
                // time attack and hot seat switch to mode 2 instead.
                SelectGameMode.selectedGameMode = 3;

                //tutorial - track selected when entered car course

                if (TutorialScreen.tutorialStatus == 1) {

                    Game.maxNumLaps = 1000;
                    SelectTrack.selectedTrack = TUTORIAL_TRACK_INDEX;

                    TutorialScreen.ResetTutorial();

                    UIScreen.SetCurrentScreen(new LoadingLevelScreen());

                    return;
                }


                UIScreen.SetCurrentScreen(new SelectGameMode());

            }

        }
        //time attack
        else if (id == TIME_ATTACK_ID) {

            if (Application.demoEnabled) {

                UIScreen.SetCurrentScreen(new NotInDemoVersion(false,
                        2, false, this));

            }
            else {


                //tutorial - track selected when entered car course

                if (TutorialScreen.tutorialStatus == 1) {

                    //use quick start setup
                    SelectGameMode.selectedGameMode = 2;

                    Game.maxNumLaps = 1000;
                    SelectTrack.selectedTrack = TUTORIAL_TRACK_INDEX;

                    TutorialScreen.ResetTutorial();

                    UIScreen.SetCurrentScreen(new LoadingLevelScreen());

                    return;
                }


                // Mode 1 is set only on the non-tutorial path; completed time attack tracks are
                // then cleared before car selection.
                SelectGameMode.selectedGameMode = 1;

                //reset already completed timeattack track indexes
                EndTimeAttackGameState.reset();

                HintScreen.showHintedScreen(new CarSelectionScreen(), new MainMenu(),

                        HintScreen.ID_HINT_ENTER_TIME_ATTACK, "GAME_TYPE_TIMEATTACK");

            }

        }
        //hot seat
        else if (id == HOT_SEAT_ID) {

            if (Application.demoEnabled) {

                UIScreen.SetCurrentScreen(new NotInDemoVersion(false, 2, false, this));

            }
            else {

                SelectGameMode.selectedGameMode = 5;

                //tutorial - track selected when entered car course

                if (TutorialScreen.tutorialStatus == 1) {

                    //use quick start setup
                    SelectGameMode.selectedGameMode = 2;

                    Game.maxNumLaps = 1000;
                    SelectTrack.selectedTrack = TUTORIAL_TRACK_INDEX;

                    TutorialScreen.ResetTutorial();

                    UIScreen.SetCurrentScreen(new LoadingLevelScreen());

                    return;
                }


                // Hot seat clears its end-game state and leads to player selection rather than car
                // selection.
                EndHotSeatGameState.reset();

                SelectGameMode.selectedGameMode = 5;

                HintScreen.showHintedScreen(new SelectHotSeatPlayers(), new MainMenu(),

                        HintScreen.ID_HINT_HOTSEAT, "GAME_TYPE_HOT_SEAT");

            }


        }
        //options
        else if (id == OPTIONS_ID) {


            UIScreen.SetCurrentScreen(new Options());

        }
        //help menu
        else if (id == HELP_ID) {


            UIScreen.SetCurrentScreen(new HelpMenu());

        }
        //quit
        else if (id == QUIT_ID) {

            UIScreen.SetCurrentScreen(new AbortApplicationTB());

        }
        //enables information about free trial !
        else if (id == FREE_TRIAL_ID) {

            UIScreen.SetCurrentScreen(new NewYesNoDialogScreen());

        }
        //shows new upsell game !
        else if (id == UPSELL_ID) {

            UIScreen.SetCurrentScreen(new AskForGetMoreGames());
        }

    }

    /**
     * The select soft button confirms the highlighted entry, just as choosing it directly would.
     */
    public boolean leftSoftButton() {
        currentItemSelected(currentItem);
        return true;
    }

}

/*
 * Holds the program's shared static state: the language pack, screen size, default font, sound
 * engine, medal table, trial flags and the single Game. It also drives start-up and the app's life
 * cycle. showLoadingSplash reads screenWidth and screenHeight and Options.languageID, so these
 * must hold their values before it runs. pauseApp and quitApp both store the configuration. Pause
 * and resume only notify the sound engine when one exists, while quitApp needs it to be set.
 */
package calsalio.core;

import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGFont;
import calsalio.graphic2d.CGTexture;
import calsalio.gui.Game;
import calsalio.gui.MainMenu;
import calsalio.gui.MainTextBox;
import calsalio.gui.SelectDefaultLanguage;
import calsalio.gui.UICaptionThick;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;
import calsalio.system.SoundEngine;
import calsalio.urc.AppActivity;

/**
 * The application's shared state and its start, pause, resume and quit.
 */
public class Application {

	public static LanguagePack lp = null;
	public static int screenWidth;
	public static int screenHeight;
	public static CGFont defaultFont = null;
	public static SoundEngine soundEngine = null;

	/**
	 * Medals won: a row per track and a count per medal (gold 0, silver 1, bronze 2).
	 */
	public static int[][] achievements = new int[12][3];

	public static boolean Enable_Multilang = true;
	public static String Midlet_Version = null;

	/**
	 * The free build: its trial and its upsell entry are on.
	 */
	public static boolean demoEnabled = true;
	public static boolean upSellEnabled = true;
	public static boolean demoLevelLimited = true;
	public static int demoLevelsLeft = 3;
	public static int demoTimeLeft;
	public static boolean demoExpired = false;

	private static Game game = new Game();

	public static Game getGame() {
		return game;
	}

	/**
	 * fontID is ignored, so every id gives defaultFont, which stays null until showLoadingSplash
	 * creates it.
	 */
	public static CGFont getFontByID(int fontID) {
		return defaultFont;
	}

	/**
	 * Reads the stored configuration; a trial whose races are used up stays expired.
	 */
	public static void readConfiguration() {
		Options.readConfigurationFromStore();
		// demoExpired is set here and never cleared here, so a count of zero or less at read time
		// ends the trial for the rest of the run.
		if (demoLevelsLeft <= 0)
			demoExpired = true;
	}

	/**
	 * Loads what every menu uses, then asks for the language.
	 */
	public static void showLoadingSplash() {
		// The texture system is sized from the screen, so screenWidth and screenHeight must be set
		// before this call.
		CGTexture.Init(screenWidth, screenHeight);
		ObjectsCache.Init();
		// The font is built before the language pack and the first screen, because all text
		// drawing goes through defaultFont.
		defaultFont = new CGFont(Platform.defaultFont, Platform.defaultFontBitmap);
		lp = LanguagePack.create("/gameTexts.EEE", Options.languageID);
		UIScreen.SetCurrentScreen(new SelectDefaultLanguage());
	}

	public static void askForSoundMasterSwitch() {
		// The box leaves a DEFAULT_TEXTBOX_X margin on each side; for example, a 480-pixel screen
		// with a margin of 20 gives a width of 440.
		MainTextBox question = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_H, false) {
			public boolean leftSoftButton() {
				return soundChosen(SoundEngine.SOUND_ENABLED);
			}

			public boolean rightSoftButton() {
				return soundChosen(SoundEngine.SOUND_DISABLED);
			}
		};
		question.autoSize();
		question.setCaptionThick(new UICaptionThick(lp.getTranslatedString(Options.languageID, "ID_SOUND")));
		question.setText(lp.getTranslatedString(Options.languageID, "ID_SOUND_QUESTION"));
		// OK goes on the left soft button, which leads to SOUND_ENABLED, and CANCEL on the right,
		// which leads to SOUND_DISABLED.
		question.setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a);
		UIScreen.SetCurrentScreen(question);
	}

	/**
	 * Both answers end here: the sound engine gets the choice, then the main menu becomes current;
	 * true tells the caller the key was handled.
	 */
	private static boolean soundChosen(int soundEvent) {
		getGame().generalGameMode = 3;
		soundEngine.onGameEvent(soundEvent, null);
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}

	public static void pauseApp() {
		if (soundEngine != null)
			soundEngine.onGameEvent(SoundEngine.SOUND_APP_HIDDEN, null);
		// The configuration is stored on every pause, not only on quit.
		Options.writeConfigurationToStore();
	}

	public static void resumeApp() {
		if (soundEngine != null)
			soundEngine.onGameEvent(SoundEngine.SOUND_APP_SHOWN, null);
	}

	public static void quitApp() {
		Options.writeConfigurationToStore();
		// Unlike pause and resume, this has no null check, so soundEngine must be set before
		// quitApp is called.
		soundEngine.stopAllSounds();
		AppActivity.instance.finish();
	}
}

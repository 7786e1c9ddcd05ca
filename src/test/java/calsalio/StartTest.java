/*
 * Drives the game from launch through the splash, the language list and the sound question to the
 * main menu, checking the screen name and drawn texts after each step word. Each test builds its
 * own Play through play(), so no test depends on another's screens.
 */
package calsalio;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import calsalio.core.Application;
import calsalio.stubs.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Starts a fresh 480x320 game and runs the given step words; with an empty string it stays on
	 * the first screen, the splash.
	 */
	private static Play play(String words) {
		Play game = new Play();
		game.start(480, 320);
		game.steps(words);
		return game;
	}

	// Job: AppActivity and the renderer start the splash, the language list, the sound question and the main menu.
	@Test
	public void startReachesMainMenu() {
		Play game = play("");
		assertEquals("SplashScreens", game.screenName());
		game.step("fire");
		assertEquals("SelectDefaultLanguage [entry 0]", game.screenName());
		assertEquals(Arrays.asList("English", "French", "German", "Italian", "Spanish", "Portuguese", "Portuguese (BR)"), game.drawnTexts());
		game.step("ok");
		assertEquals("MainTextBox", game.screenName());
		assertEquals(Arrays.asList("Sound", "Do you want to play with sound?"), game.drawnTexts());
		game.step("ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
		// With the demo and upsell flags as Play leaves them, the menu carries free-version,
		// free-trial and more-games entries; the French test clears both flags and gets other
		// entries.
		assertEquals(Arrays.asList("Main menu", "Free version", "Free trial", "More games", "Championships", "Time attack", "Hot seat", "Options", "Select"), game.drawnTexts());
	}

	// Job: the language chosen at the start is the language of the main menu.
	@Test
	public void frenchGivesFrenchMainMenu() {
		Play game = play("");
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		// down moves the language list from English, entry 0, to entry 1, French.
		game.steps("fire down ok ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
		assertEquals(Arrays.asList("Menu principal", "Départ rapide", "Championnats", "Contre-la-montre", "Chacun son tour", "Options", "Aide", "Quitter", "Choisir"), game.drawnTexts());
	}

	// Rule: a tap, a key release (not its press) and 3 s each leave the splash.
	@Test
	public void splashLeftByTapKeyReleaseOrWait() {
		// 240,160 is the middle of the 480x320 view.
		Play game = play("tap:240,160");
		assertEquals("SelectDefaultLanguage [entry 0]", game.screenName());

		game = play("");
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		game.frame();
		// The press alone, even after a frame, leaves the splash up.
		assertEquals("SplashScreens", game.screenName());
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		game.frame();
		assertEquals("SelectDefaultLanguage [entry 0]", game.screenName());

		// 2.5 s is under the 3 s limit; the extra 1 s brings the total to 3.5 s, past it.
		game = play("wait:2.5");
		assertEquals("SplashScreens", game.screenName());
		game.step("wait:1");
		assertEquals("SelectDefaultLanguage [entry 0]", game.screenName());
	}
}

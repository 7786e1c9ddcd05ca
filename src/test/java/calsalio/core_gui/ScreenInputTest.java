/*
 * Drives key and touch input through real screens and a hand-made UIScreen, checking what is
 * selected, fired or drawn after each event. play() builds each game with the demo and upsell
 * flags cleared, so main-menu entries sit at fixed places: 0 quick start, 2 time attack, 5 help.
 * touch() aims at a button looked up by id on the current screen.
 */
package calsalio.core_gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import calsalio.core.Application;
import calsalio.gui.Career;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.MainListAnimated;
import calsalio.stubs.Play;
import calsalio.system.ObjectsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenInputTest {

	private static Play play(String words) {
		Play game = new Play();
		game.start(480, 320);
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		game.steps(words);
		return game;
	}

	private static UIButton button(int id) {
		return UIScreen.GetCurrentScreen().findByID(id);
	}

	private static void touch(Play game, int action, UIButton b) {
		// Presses the horizontal middle and at most 10 px below the top: a 40 px high button is
		// hit at y + 10, a 16 px one at y + 8.
		game.touch(action, b.x + b.width / 2, b.y + Math.min(b.height, 20) / 2);
	}

	// Rule: key presses go to select/on actions, soft keys and other keys to their handlers, a release fires the selected button.
	@Test
	public void keyDispatch() {
		Play game = play("fire ok ok fire ok");
		assertEquals("CarSelectionScreen", game.screenName());
		// The press only selects arrow 101; the kart changes from 0 to 1 on the release.
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		game.frame();
		assertTrue(button(101).isSelected());
		assertEquals(0, Career.currentKart);
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		game.frame();
		assertFalse(button(101).isSelected());
		assertEquals(1, Career.currentKart);
		game.step("back");
		assertEquals("HintScreen", game.screenName());
		// SelectTrack has no selectLeftAction: left falls back to onLeftAction.
		game.step("ok");
		game.step("ok");
		assertEquals("SelectTrack", game.screenName());
		game.step("left");
		assertTrue(game.drawnTexts().contains("12/12"));

		// The key word a types a letter onto the nick already there, giving Playera.
		game = play("fire ok ok down fire fire ok a");
		assertEquals("EditChampionshipsUserName", game.screenName());
		assertEquals("Playera", EditChampionshipsUserName.playerNick);
	}

	// Rule: a touch press selects the button under it, its release fires it, a lone release does nothing; soft buttons act on the press.
	@Test
	public void touchDispatch() {
		Play game = play("fire ok ok");
		game.frame();
		// A release with no press first leaves the menu on entry 0.
		touch(game, MotionEvent.ACTION_UP, button(MainListAnimated.FIRST_ITEM_ID + 3));
		assertEquals("MainMenu [entry 0]", game.screenName());
		// The press only moves the selection to entry 2; the release then opens time attack.
		touch(game, MotionEvent.ACTION_DOWN, button(MainListAnimated.FIRST_ITEM_ID + 2));
		assertEquals("MainMenu [entry 2]", game.screenName());
		touch(game, MotionEvent.ACTION_UP, button(MainListAnimated.FIRST_ITEM_ID + 2));
		assertEquals("HintScreen", game.screenName());
		assertTrue(game.drawnTexts().contains("Time attack"));

		game.step("back");
		touch(game, MotionEvent.ACTION_DOWN, button(UIScreen.LEFT_SOFT_BUTTON_ID));
		assertEquals("HintScreen", game.screenName());
		assertTrue(game.drawnTexts().contains("Quick start"));
		// Arrows are not soft ids: the base leaves them to CarSelectionScreen.
		game.step("ok");
		touch(game, MotionEvent.ACTION_DOWN, button(101));
		touch(game, MotionEvent.ACTION_UP, button(101));
		assertEquals(1, Career.currentKart);

		// A one-element array lets the anonymous screen count calls.
		final int[] presses = { 0 };
		UIScreen screen = new UIScreen() {
			public boolean leftSoftButton() {
				presses[0]++;
				return true;
			}
		};
		screen.setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		UIScreen.SetCurrentScreen(screen);
		touch(game, MotionEvent.ACTION_DOWN, button(UIScreen.LEFT_SOFT_BUTTON_ID));
		assertEquals(1, presses[0]);
		touch(game, MotionEvent.ACTION_UP, button(UIScreen.LEFT_SOFT_BUTTON_ID));
		assertEquals(1, presses[0]);
		// Called with false, actionSoftButton answers true for both soft ids and false for id 100,
		// without calling leftSoftButton again.
		assertTrue(screen.actionSoftButton(UIScreen.LEFT_SOFT_BUTTON_ID, false));
		assertTrue(screen.actionSoftButton(UIScreen.RIGHT_SOFT_BUTTON_ID, false));
		assertFalse(screen.actionSoftButton(100, false));
		assertEquals(1, presses[0]);
	}

	// Rule: in a list up and down wrap, fire and OK select the current entry.
	@Test
	public void listSelection() {
		// Up from entry 0 wraps to entry 6, the last of the seven languages.
		Play game = play("fire up");
		assertEquals("SelectDefaultLanguage [entry 6]", game.screenName());
		game.step("down");
		assertEquals("SelectDefaultLanguage [entry 0]", game.screenName());
		game.step("down");
		// Fire on entry 1 picks French, so the sound question shows Son.
		game.step("fire");
		assertEquals("MainTextBox", game.screenName());
		assertTrue(game.drawnTexts().contains("Son"));
		// Five downs move the main menu from entry 0 to entry 5, help.
		game.steps("ok down down down down down ok");
		assertEquals("HelpMenu [entry 0]", game.screenName());
	}
}

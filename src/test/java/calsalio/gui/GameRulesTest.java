/*
 * Checks single-screen rules by setting SelectGameMode.selectedGameMode and making a screen
 * current directly through show, without walking the menus to it. Each test begins at the main
 * menu with demo and upsell off. show draws one frame so the screen's first frame runs under the
 * chosen mode, and caption returns the first drawn text, the screen's title.
 */
package calsalio.gui;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.stubs.Play;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	Play game;

	@Before
	public void toMainMenu() {
		game = new Play();
		game.start(480, 320);
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		game.steps("fire ok ok");
	}

	void show(UIScreen screen, int mode) {
		SelectGameMode.selectedGameMode = mode;
		UIScreen.SetCurrentScreen(screen);
		game.frame();
	}

	String caption() {
		return game.drawnTexts().get(0);
	}

	// Kart and track locks: an unlocked kart can be taken; a locked track refuses OK except in time attack (1) and hot seat (5)
	@Test
	public void locks() {
		assertTrue(Career.isKartAvailable(0));
		assertFalse(Career.isKartAvailable(3));
		Career.kartsUnlocked[3] = true;
		show(new CarSelectionScreen(), 2);
		// Left from kart 0 wraps to kart 3, now unlocked, so the card shows no lock and offers the
		// soft button.
		game.step("left");
		assertEquals(3, Career.currentKart);
		assertFalse(game.drawnTexts().contains("Locked"));
		assertNotNull(UIScreen.GetCurrentScreen().findByID(UIScreen.LEFT_SOFT_BUTTON_ID));
		game.step("ok");
		assertEquals("SelectTrack", game.screenName());
		// Track 1 is still locked here. Mode 2 refuses it, while modes 1 and 5 load it straight
		// into the level's menu within ok's two frames.
		int[] modes = { 2, 1, 5 };
		for (int mode : modes) {
			show(new SelectTrack(), mode);
			game.step("right");
			game.step("ok");
			assertEquals("mode " + mode, mode == 2 ? "SelectTrack" : "InGameMainMenu [entry 0]", game.screenName());
		}
		// Once track 1 is unlocked, mode 2 loads it as well.
		BestScores.tracksUnlocked[1] = true;
		show(new SelectTrack(), 2);
		game.step("right");
		game.step("ok");
		assertEquals("InGameMainMenu [entry 0]", game.screenName());
		assertEquals(1, SelectTrack.selectedTrack);
	}

	// Back from the kart and track choice goes where the mode came from
	@Test
	public void backTargets() {
		// Each row holds the mode, the screen back must reach, and that screen's caption.
		String[][] targets = { { "2", "HintScreen", "Quick start" }, { "3", "EditChampionshipsUserName", "Your name" },
				{ "5", "SelectHotSeatPlayers [entry 0]", "Hot seat" }, { "1", "HintScreen", "Time attack" } };
		for (String[] target : targets) {
			show(new CarSelectionScreen(), Integer.parseInt(target[0]));
			game.step("back");
			assertEquals(target[1], game.screenName());
			assertEquals(target[2], caption());
		}
		// The loop ends on the time attack hint, and OK from it goes on to kart choice.
		game.step("ok");
		assertEquals("CarSelectionScreen", game.screenName());
		show(new SelectTrack(), 3);
		game.step("back");
		assertEquals("SelectGameMode [entry 0]", game.screenName());
		show(new SelectTrack(), 2);
		game.step("back");
		assertEquals("CarSelectionScreen", game.screenName());
	}

	// The championship store: CareerScreen writes race, kart and points, readFromStore brings them back, eraseStored empties it
	@Test
	public void championshipStore() {
		assertFalse(Game.isAnyGameStored());
		Career.raceID = 4;
		Career.currentKart = 2;
		Career.points = 37;
		show(new CareerScreen(), 3);
		// The race is shown 1-based: raceID 4 is shown as "Race: 5".
		assertTrue(game.drawnTexts().containsAll(Arrays.asList("Kart: Green Viper", "Race: 5", "Points: 37")));
		assertTrue(Game.isAnyGameStored());
		Career.reset();
		CareerScreen.readFromStore();
		assertEquals(4, Career.raceID);
		assertEquals(2, Career.currentKart);
		assertEquals(37, Career.points);
		CareerScreen.eraseStored();
		assertFalse(Game.isAnyGameStored());
		// After erasing, readFromStore leaves the fields as they are, so raceID keeps 9.
		Career.raceID = 9;
		CareerScreen.readFromStore();
		assertEquals(9, Career.raceID);
	}

	// Name editing: DEL on an empty name keeps it empty, digits type, keys the game does not use type nothing
	@Test
	public void nameEditing() {
		EditChampionshipsUserName.playerNick = "";
		show(new EditChampionshipsUserName(), 3);
		game.step("del");
		assertEquals("", EditChampionshipsUserName.playerNick);
		game.step("4");
		game.step("2");
		game.key(KeyEvent.KEYCODE_SPACE);
		assertEquals("42", EditChampionshipsUserName.playerNick);
		// The trailing underscore is the cursor drawn after the name.
		assertTrue(game.drawnTexts().contains("42_"));
		game.step("ok");
		assertEquals("CarSelectionScreen", game.screenName());
	}
}

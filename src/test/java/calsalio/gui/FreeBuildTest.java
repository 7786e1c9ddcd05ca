package calsalio.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.stubs.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeBuildTest {

	private Play game = new Play();

	private void toFreeMenu() {
		game.start(480, 320);
		toMenuAfterStart();
	}

	private void toMenuAfterStart() {
		game.steps("fire ok ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	private void select(int entry) {
		while (((MainMenu) UIScreen.GetCurrentScreen()).currentItem != entry)
			game.step("down");
		game.step("ok");
	}

	private String storePage() {
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	// The demo entry offers the full version: yes opens its store page, no returns.
	@Test
	public void demoEntryOffersFullVersion() {
		toFreeMenu();
		assertEquals("Free version", game.drawnTexts().get(1));
		select(0);
		assertEquals("NewYesNoDialogScreen", game.screenName());
		game.step("back");
		assertEquals("MainMenu [entry 0]", game.screenName());
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		select(0);
		game.step("ok");
		assertEquals("market://details?id=calsalio.urc", storePage());
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	// Quick start tells the races left, then goes on to the karts.
	@Test
	public void quickStartShowsRacesLeft() {
		toFreeMenu();
		select(1);
		assertEquals("ShowTrialLimitationsInfo", game.screenName());
		assertTrue(game.drawnTexts().contains("Races left in this trial: 3"));
		game.step("ok");
		game.step("ok");
		assertEquals("CarSelectionScreen", game.screenName());
	}

	// Championships, time attack and hot seat are not in the free build.
	@Test
	public void otherModesNotInDemo() {
		toFreeMenu();
		for (int entry = 3; entry <= 5; entry++) {
			select(entry);
			assertEquals("NotInDemoVersion", game.screenName());
			game.step("back");
			assertEquals("MainMenu [entry " + entry + "]", game.screenName());
		}
	}

	// The upsell entry: yes opens the store page of more games, no returns.
	@Test
	public void upsellOffersMoreGames() {
		toFreeMenu();
		select(2);
		assertEquals("AskForGetMoreGames", game.screenName());
		game.step("back");
		assertEquals("MainMenu [entry 0]", game.screenName());
		select(2);
		game.step("ok");
		assertEquals("market://search?q=games.example", storePage());
	}

	// Each race started counts down; with none left the trial is over, after a restart too, and no dialog lifts it.
	@Test
	public void trialCountsDownAndStaysExpired() {
		toFreeMenu();
		for (int left = 2; left >= 0; left--) {
			select(1);
			game.steps("ok ok ok ok");
			assertEquals("InGameMainMenu [entry 0]", game.screenName());
			assertEquals(left, Application.demoLevelsLeft);
			game.step("down");
			game.step("ok");
		}
		select(1);
		assertEquals("ShowTrialExpired", game.screenName());
		game.step("back");
		game.restart();
		toMenuAfterStart();
		select(0);
		game.step("ok");
		select(2);
		game.step("ok");
		assertTrue(Application.demoExpired);
		select(1);
		assertEquals("ShowTrialExpired", game.screenName());
	}
}

/*
 * Plays each main-menu mode end to end through Play, starting every test from a fresh game at
 * 480x320 on main menu entry 0, then checking screen names, drawn texts and static game state
 * after key words. The helpers capture the texts of one extra frame, and read SoundEngine's
 * musicPlayer by reflection so music() can name the raw resource playing. BestScores.bestTimes is
 * static and Play.start does not reset it, so clearBestTimes zeroes it after each test.
 */
package calsalio.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import calsalio.core.Application;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.engine.EndHotSeatGameState;
import calsalio.engine.EndTimeAttackGameState;
import calsalio.stubs.Play;
import calsalio.system.SoundEngine;
import calsalio.urc.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

	static final String[] TRACKS = { "Kathmandu Loop", "Himalaya Pass", "Annapurna Trail", "Pokhara Lake", "Delhi Circuit", "Thar Desert",
			"Ganges Bend", "Jaipur Palace", "Outback Run", "Uluru Ring", "Red Sand Dunes", "Coral Coast" };
	static final int[] LENGTHS = { 1625, 1545, 1600, 1600, 1635, 1545, 1600, 1580, 1595, 1585, 1620, 1640 };
	/**
	 * Grounds go by blocks of four tracks through track / 4: tracks 0–3 are gravel, 4–7 snow and
	 * 8–11 sand. TRACKS and LENGTHS share the track index.
	 */
	static final String[] GROUNDS = { "gravel", "snow", "sand" };

	Play game;

	@Before
	public void toMainMenu() {
		game = new Play();
		game.start(480, 320);
		toFullMenu();
	}

	private void toFullMenu() {
		// Play.start turns both flags back on, so they are cleared again here each time, including
		// after a restart in championships.
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		game.steps("fire ok ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	@After
	public void clearBestTimes() {
		// Without this, the 83450 that wallOfFame writes would still be there in later tests in
		// the same JVM.
		Arrays.fill(BestScores.bestTimes, 0);
	}

	String texts() {
		return String.join("\n", game.drawnTexts());
	}

	MediaPlayer musicPlayer() throws Exception {
		// This class sits in calsalio.gui, outside SoundEngine's package, so the field is reached
		// by reflection; OptionsTest, in calsalio.system, reads it directly.
		Field field = SoundEngine.class.getDeclaredField("musicPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(Application.soundEngine);
	}

	int music() throws Exception {
		MediaPlayer player = musicPlayer();
		// A stopped, released or absent player gives 0, so the result is a resource id only while
		// music is actually audible.
		return player != null && player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
	}

	// OK on the current track by a finger on the OK soft button: the level loads in that frame
	void pressOkOnTrack() {
		UIButton ok = UIScreen.GetCurrentScreen().findByID(UIScreen.LEFT_SOFT_BUTTON_ID);
		// Only ACTION_DOWN is sent, one pixel inside the button's corner. The asserts that follow
		// look at the state right after that frame.
		game.touch(MotionEvent.ACTION_DOWN, ok.x + 1, ok.y + 1);
	}

	// Quick start: hint, kart browsing with the locks, track browsing, the level and its quit
	@Test
	public void quickStart() throws Exception {
		game.steps("ok");
		assertEquals("HintScreen", game.screenName());
		game.steps("ok");
		// Index k is the championship named on kart k's locked card; kart 0 is never locked, so
		// its slot is null.
		String[] unlock = { null, "Nepal", "India", "Australia" };
		for (int i = 1; i <= 5; i++) {
			game.steps(i < 5 ? "right" : "left");
			// Four rights from kart 0 visit 1, 2, 3, then 4 % 4 = 0; the fifth word is left, which
			// wraps from 0 back to 3.
			int kart = i < 5 ? i % 4 : 3;
			List<String> drawn = game.drawnTexts();
			assertEquals("CarSelectionScreen", game.screenName());
			// For kart 2 this gives keys such as "ID_CAR_POWER_2", while the name key is 1-based:
			// "ID_KART3_NAME".
			String stat = "ID_CAR_%s_" + kart;
			assertTrue(drawn.containsAll(Arrays.asList(Application.lp.getTranslatedString(0, "ID_KART" + (kart + 1) + "_NAME"),
					Application.lp.getTranslatedString(0, String.format(stat, "POWER")), Application.lp.getTranslatedString(0, String.format(stat, "DRIVE")),
					Application.lp.getTranslatedString(0, String.format(stat, "WEIGHT")))));
			assertEquals(kart > 0, drawn.contains("Locked"));
			assertEquals(kart > 0, UIScreen.GetCurrentScreen().findByID(UIScreen.LEFT_SOFT_BUTTON_ID) == null);
			if (kart > 0) {
				assertTrue(String.join(" ", drawn).contains(unlock[kart] + " championship"));
				game.steps("fire ok");
				assertEquals("CarSelectionScreen", game.screenName());
			}
		}
		// From kart 3, right wraps to kart 0, the only one Play.start leaves unlocked, so ok moves
		// on to track choice.
		game.steps("right ok");
		assertEquals("SelectTrack", game.screenName());
		for (int i = 1; i <= 12; i++) {
			// Twelve rights from track 0 show tracks 1 through 11 and then wrap to 0. The
			// selection therefore ends on track 0, the one that is unlocked.
			int track = i % 12;
			game.steps("right");
			assertEquals(Arrays.asList("Select track", TRACKS[track], (track + 1) + "/12", "Length: " + LENGTHS[track] + "m", "Ground: " + GROUNDS[track / 4]),
					game.drawnTexts());
			// Only track 0 is unlocked after start, so OK on track 1 must be refused.
			if (track == 1) {
				game.steps("ok fire");
				assertEquals("SelectTrack", game.screenName());
			}
		}
		assertEquals(R.raw.mainmenu, music());
		// The reference is kept so that, once the level loads, this player can be shown to have
		// reached END.
		MediaPlayer menuMusic = musicPlayer();
		pressOkOnTrack();
		assertEquals("LoadingLevelScreen", game.screenName());
		assertEquals(4, Application.getGame().generalGameMode);
		assertEquals(0, SelectTrack.selectedTrack);
		assertEquals(R.raw.antigravity, music());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(menuMusic).getState());
		// The level finishes loading within one frame and opens its in-game menu.
		game.frame();
		assertEquals("InGameMainMenu [entry 0]", game.screenName());
		// The second in-game entry quits, which returns generalGameMode from 4 to 3 and restarts
		// the menu music.
		game.steps("down ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
		assertEquals(3, Application.getGame().generalGameMode);
		assertEquals(R.raw.mainmenu, music());
	}

	// Championships: new one with a name and kart, its card, the pinned track, then Continue (also after a restart) and a new one over it
	@Test
	public void championships() throws Exception {
		game.steps("down ok");
		assertFalse(texts().contains("Continue"));
		game.steps("ok ok");
		assertEquals("EditChampionshipsUserName", game.screenName());
		assertTrue(game.drawnTexts().contains("Player_"));
		// Six dels remove all six letters of "Player". OK on the empty name is refused, and the
		// editor stays open.
		game.steps("del del del del del del ok");
		assertEquals("EditChampionshipsUserName", game.screenName());
		assertTrue(game.drawnTexts().contains("_"));
		// Kart 2 is unlocked before the kart screen opens, so two rights reach a kart that can be
		// taken.
		Career.kartsUnlocked[2] = true;
		// The uppercase J is typed with shift through Play's letter handling.
		game.steps("J o ok right right ok");
		assertEquals("CareerScreen", game.screenName());
		assertTrue(game.drawnTexts().containsAll(Arrays.asList("Player: Jo", "Kart: Green Viper", "Race: 1", "Points: 0")));
		game.steps("ok right");
		assertEquals(3, SelectGameMode.selectedGameMode);
		// In championship mode the track is fixed: the screen is "Track info" for track 0, not a
		// list to browse.
		assertEquals(Arrays.asList("Track info", TRACKS[0], "1/12"), game.drawnTexts().subList(0, 3));
		game.steps("ok");
		assertEquals("InGameMainMenu [entry 0]", game.screenName());
		assertEquals(4, Application.getGame().generalGameMode);
		for (int run = 0; run < 2; run++) {
			// The first run leaves the level through its menu. The second restarts the process, so
			// Continue must come back from the stored files.
			if (run == 1) {
				game.step("restart");
				toFullMenu();
			} else
				game.steps("down ok");
			game.steps("down ok");
			assertEquals(Arrays.asList("Championships", "Continue", "Championships"), game.drawnTexts().subList(0, 3));
			game.steps("ok");
			assertEquals("CareerScreen", game.screenName());
			assertTrue(game.drawnTexts().containsAll(Arrays.asList("Player: Jo", "Kart: Green Viper", "Race: 1")));
			game.steps("back");
		}
		game.steps("down ok");
		// Starting a new championship while one is stored first asks for confirmation; OK erases
		// the store and begins again at the hint screen.
		assertEquals("ResetAppDataTB", game.screenName());
		assertTrue(Game.isAnyGameStored());
		game.steps("ok");
		assertFalse(Game.isAnyGameStored());
		assertEquals("HintScreen", game.screenName());
		game.steps("ok");
		assertEquals("EditChampionshipsUserName", game.screenName());
		assertTrue(game.drawnTexts().contains("Player_"));
	}

	// Continue opens the stored championship even after another mode has chosen a kart
	@Test
	public void continueKeepsStoredKart() {
		Career.kartsUnlocked[2] = true;
		game.steps("down ok ok ok ok right right ok");
		assertTrue(game.drawnTexts().contains("Kart: Green Viper"));
		// In between, quick start browses karts, so Continue has to restore kart 2 from the store
		// rather than use the current kart. The texts are passed as the failure message.
		game.steps("back back ok ok back back down ok ok");
		assertEquals("CareerScreen", game.screenName());
		assertTrue(texts(), texts().contains("Kart: Green Viper"));
	}

	// Wall of fame: the totals, the medals of each track both ways round, and the best times
	@Test
	public void wallOfFame() {
		Application.achievements[0][0] = 2;
		Application.achievements[5][1] = 1;
		// The first index is the track and the second the medal; the totals show 0 as gold, 1 as
		// silver and 2 as bronze.
		Application.achievements[11][2] = 3;
		BestScores.tracksUnlocked[3] = true;
		Career.kartsUnlocked[1] = true;
		BestScores.bestTimes[0] = 83450;
		game.steps("down ok down ok");
		assertEquals("AchievementsMenu [entry 0]", game.screenName());
		game.steps("ok");
		assertEquals("OtherAchievements", game.screenName());
		// 2/12 counts track 0 from start plus track 3, and 2/4 counts kart 0 plus kart 1.
		assertTrue(game.drawnTexts().containsAll(Arrays.asList("Gold medals: 2", "Silver medals: 1", "Bronze medals: 3", "Tracks unlocked: 2/12", "Karts unlocked: 2/4")));
		game.steps("back down ok");
		assertEquals("TrackMedals", game.screenName());
		for (int i = 0; i < 25; i++) {
			// Steps 0–11 press right and reach track 0 again at step 12. Left then gives (24 − 13)
			// % 12 = 11 down to 0 at step 24, so both directions wrap.
			int track = i <= 12 ? i % 12 : (24 - i) % 12;
			String[] won = new String[3];
			for (int medal = 0; medal < 3; medal++)
				won[medal] = "x " + Application.achievements[track][medal];
			List<String> drawn = game.drawnTexts();
			assertEquals(TRACKS[track], drawn.get(1));
			assertEquals(Arrays.asList(won), drawn.subList(2, 5));
			game.steps(i < 12 ? "right" : "left");
		}
		game.steps("back back down down ok");
		assertEquals("BestResultsScreen", game.screenName());
		String shown = "";
		// Texts from twelve screens, each followed by a down, are collected so that every track's
		// row is covered.
		for (int i = 0; i < 12; i++) {
			shown += texts() + "\n";
			game.steps("down");
		}
		// 83450 ms is 83.45 s, which is shown as 01:23.45. Tracks without a time show dashes.
		assertTrue(shown.contains(TRACKS[0] + " 01:23.45"));
		for (int track = 1; track < 12; track++)
			assertTrue(shown.contains(TRACKS[track] + " --:--.--"));
	}

	// Time attack: completed tracks cleared, then any track, locked or not, loads
	@Test
	public void timeAttack() {
		// The list is prefilled so the test can check that entering time attack clears it.
		EndTimeAttackGameState.completedTracks.add(3);
		game.steps("down down ok");
		assertEquals("HintScreen", game.screenName());
		assertTrue(EndTimeAttackGameState.completedTracks.isEmpty());
		// Right moves to track 1, which is locked, yet in time attack it still loads.
		game.steps("ok ok right");
		assertEquals("SelectTrack", game.screenName());
		pressOkOnTrack();
		assertEquals("LoadingLevelScreen", game.screenName());
		assertEquals(1, SelectTrack.selectedTrack);
		game.frame();
		assertEquals("InGameMainMenu [entry 0]", game.screenName());
	}

	// Hot seat: results cleared, 2 to 4 players chosen, then any track loads
	@Test
	public void hotSeat() {
		EndHotSeatGameState.results.add(1);
		game.steps("down down down ok");
		assertEquals("HintScreen", game.screenName());
		assertTrue(EndHotSeatGameState.results.isEmpty());
		game.steps("ok");
		assertEquals("SelectHotSeatPlayers [entry 0]", game.screenName());
		assertTrue(game.drawnTexts().containsAll(Arrays.asList("Players: 2", "Players: 3", "Players: 4")));
		// The third entry of the player count list selects 4.
		game.steps("down down ok");
		assertEquals(4, SelectTrack.numHSplayers);
		assertEquals("CarSelectionScreen", game.screenName());
		// Left from track 0 wraps to track 11, which is locked, yet it loads in hot seat.
		game.steps("ok left");
		pressOkOnTrack();
		assertEquals("LoadingLevelScreen", game.screenName());
		assertEquals(11, SelectTrack.selectedTrack);
	}
}

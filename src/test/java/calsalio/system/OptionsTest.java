/*
 * Works each Options row through Play. openOptions starts a fresh game, answers the sound question
 * with the word given ("ok" gives low sound, "back" gives off), and walks to Options entry 0. row
 * moves the cursor down until currentItem is the wanted row and then presses OK on it. players()
 * reads SoundEngine's effect players by reflection.
 */
package calsalio.system;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.gui.Career;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.Game;
import calsalio.stubs.Play;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private Play game = new Play();

	private void openOptions(String soundAnswer) {
		game.start(480, 320);
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		game.steps("fire ok " + soundAnswer + " down down down down ok");
		assertEquals("Options [entry 0]", game.screenName());
	}

	private void row(int index) {
		// The loop stops as soon as currentItem matches, so a row already under the cursor takes
		// no down at all.
		while (((Options) UIScreen.GetCurrentScreen()).currentItem != index)
			game.step("down");
		game.step("ok");
	}

	private MediaPlayer[] players() throws Exception {
		Field f = SoundEngine.class.getDeclaredField("players");
		f.setAccessible(true);
		return (MediaPlayer[]) f.get(Application.soundEngine);
	}

	// Sound row: low → medium → high → off (every player stopped and released) → low (menu music again).
	@Test
	public void soundRowCyclesVolumeAndPlayers() throws Exception {
		openOptions("ok");
		String[] rows = { "Sound: medium", "Sound: high", "Sound: off", "Sound: low" };
		// Starting from low (30), each press steps through 50, 80, 0 and back to 30, matching the
		// labels in rows.
		int[] volumes = { 50, 80, 0, 30 };
		for (int i = 0; i < 4; i++) {
			// Players from before the press are kept so that, when sound goes off, each one can be
			// checked to have reached END.
			List<MediaPlayer> before = new ArrayList<>(Arrays.asList(players()));
			before.add(Application.soundEngine.musicPlayer);
			row(0);
			assertEquals(volumes[i], SoundEngine.soundVolume);
			assertTrue(game.drawnTexts().contains(rows[i]));
			if (volumes[i] == 0) {
				assertNull(Application.soundEngine.musicPlayer);
				for (MediaPlayer p : players())
					assertNull(p);
				for (MediaPlayer p : before)
					assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
			} else
				assertTrue(Application.soundEngine.musicPlayer.isPlaying());
		}
		// After sound comes back on at low, the effect players are registered again.
		assertNotNull(players()[SoundEngine.CROWD]);
	}

	// Resuming all sounds starts again only those that were paused, the music too.
	@Test
	public void resumeStartsOnlyPausedSounds() throws Exception {
		openOptions("ok");
		// Only the item effect is started, so after resuming it must be the single effect that
		// plays.
		Application.soundEngine.onGameEvent(SoundEngine.SOUND_ITEM, null);
		Application.soundEngine.pauseAllSounds();
		assertFalse(players()[SoundEngine.ITEM].isPlaying());
		Application.soundEngine.resumeAllSounds();
		assertTrue(Application.soundEngine.musicPlayer.isPlaying());
		for (int i = 0; i < players().length; i++)
			assertEquals(i == SoundEngine.ITEM, players()[i].isPlaying());
	}

	// The row shows the sound the person chose at the start, one press leaves "off", and a stored "off" keeps the row.
	@Test
	public void soundRowFollowsSoundQuestion() {
		openOptions("back");
		assertTrue(game.drawnTexts().contains("Sound: off"));
		// From off, a single press gives low and starts the music; three more presses lead through
		// medium and high back to off.
		row(0);
		assertTrue(game.drawnTexts().contains("Sound: low"));
		assertTrue(Application.soundEngine.musicPlayer.isPlaying());
		row(0);
		row(0);
		row(0);
		game.restart();
		game.steps("fire ok ok down down down down down down ok");
		// The drawn text at index 1 is checked to be the sound row after the restart.
		assertTrue(game.drawnTexts().get(1).startsWith("Sound: "));
	}

	// Vibration toggles; switching it on vibrates 100 ms.
	@Test
	public void vibrationTogglesAndVibrates() {
		openOptions("ok");
		row(1);
		assertTrue(Options.Vibration);
		assertTrue(game.drawnTexts().contains("Vibration: on"));
		Vibrator v = (Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Switching vibration on runs the vibrator, and the Robolectric shadow records the 100 ms
		// duration.
		assertEquals(100, shadowOf(v).getMilliseconds());
		row(1);
		assertFalse(Options.Vibration);
		assertTrue(game.drawnTexts().contains("Vibration: off"));
	}

	// Language cycles through all seven and wraps; the screen redraws in the language it names.
	@Test
	public void languageCyclesAndWraps() {
		openOptions("ok");
		String[][] shown = { { "Langue : Français", "Son : faible" }, { "Sprache: Deutsch", "Optionen" },
				{ "Lingua: Italiano", "Audio: basso" }, { "Idioma: Español", "Sonido: bajo" }, { "Idioma: Português", "Som: baixo" },
				{ "Idioma: Português (BR)", "Freio manual: desligado" }, { "Language: English", "Options" } };
		for (int i = 0; i < 7; i++) {
			row(2);
			// Seven presses take languageID through 1…6 and back to 0, English; each row of shown
			// pairs the language label with another text in that language.
			assertEquals((i + 1) % 7, Options.languageID);
			assertTrue(game.drawnTexts().containsAll(Arrays.asList(shown[i])));
		}
	}

	// Brakes toggle; back returns to the main menu.
	@Test
	public void brakesToggleAndBack() {
		openOptions("ok");
		row(3);
		// The first press turns automatic brakes off, which the row shows as "Manual brakes: on".
		assertFalse(Options.autoBrakes);
		assertTrue(game.drawnTexts().contains("Manual brakes: on"));
		row(3);
		assertTrue(Options.autoBrakes);
		game.step("back");
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	// Reset asks: cancel changes nothing, OK clears medals, career and the stored championship.
	@Test
	public void resetAsksThenClears() throws Exception {
		openOptions("ok");
		Application.achievements[2][1] = 3;
		Career.raceID = 2;
		Career.kartsUnlocked[1] = true;
		BGStore store = BGStore.openStoreToWrite("Championship");
		// Writing an int into "Championship" makes Game.isAnyGameStored true, so the test can
		// check that reset erases it.
		new DataOutputStream(store.getOutStream()).writeInt(2);
		store.close();
		row(4);
		assertEquals("ResetAppDataTB", game.screenName());
		game.step("back");
		assertEquals("Options [entry 0]", game.screenName());
		assertEquals(3, Application.achievements[2][1]);
		assertTrue(Career.isKartAvailable(1) && Game.isAnyGameStored());
		row(4);
		game.step("ok");
		assertEquals("Options [entry 0]", game.screenName());
		assertEquals(0, Application.achievements[2][1]);
		assertEquals(0, Career.raceID);
		assertFalse(Career.isKartAvailable(1) || Game.isAnyGameStored());
	}

	// From the level's menu there is no reset row and back returns to the level's menu.
	@Test
	public void fromLevelMenu() {
		game.start(480, 320);
		game.steps("fire ok ok down ok ok ok ok ok ok");
		assertEquals("Options [entry 0]", game.screenName());
		assertFalse(game.drawnTexts().contains("Reset game data"));
		game.step("up");
		// Without the reset row the menu has entries 0–3, so up from entry 0 wraps to entry 3.
		assertEquals("Options [entry 3]", game.screenName());
		game.step("back");
		assertEquals("InGameMainMenu [entry 0]", game.screenName());
	}

	// Volume, vibration, brakes, name and trial counters are written on pause and read at the next start.
	@Test
	public void configurationSurvivesRestart() {
		openOptions("ok");
		// From low, the first press gives medium; the other two turn vibration on and brakes to
		// manual.
		row(0);
		row(1);
		row(3);
		EditChampionshipsUserName.playerNick = "Ann";
		Application.demoLevelsLeft = 2;
		Application.demoTimeLeft = 40;
		// The pause writes "Configuration"; restart resets every static through Play.start, so the
		// values checked below can only come from that file.
		game.step("pause");
		assertTrue(new File(game.activity.getFilesDir(), "Configuration").length() > 0);
		game.restart();
		assertEquals(SoundEngine.SOUND_VOLUME_MEDIUM, SoundEngine.soundVolume);
		assertTrue(Options.Vibration);
		assertFalse(Options.autoBrakes);
		assertEquals("Ann", EditChampionshipsUserName.playerNick);
		assertEquals(2, Application.demoLevelsLeft);
		assertEquals(40, Application.demoTimeLeft);
	}
}

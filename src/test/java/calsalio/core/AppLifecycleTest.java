package calsalio.core;

import static org.junit.Assert.*;

import android.media.MediaPlayer;

import calsalio.stubs.Play;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

	private Play game = new Play();

	private void toMainMenu() {
		game.start(480, 320);
		Application.demoEnabled = false;
		Application.upSellEnabled = false;
		game.steps("fire ok ok");
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	// Help shows the help text, credits show the version; back leads to Help, then MainMenu.
	@Test
	public void helpAndCredits() {
		toMainMenu();
		game.steps("up up ok");
		assertEquals("HelpMenu [entry 0]", game.screenName());
		game.step("ok");
		assertTrue(game.drawnTexts().contains("Arrows: move and steer"));
		game.step("ok");
		game.step("down");
		game.step("ok");
		assertEquals("AboutTB", game.screenName());
		assertTrue(String.join(" ", game.drawnTexts()).contains("Version 1.0"));
		game.step("back");
		assertEquals("HelpMenu [entry 0]", game.screenName());
		game.step("back");
		assertEquals("MainMenu [entry 0]", game.screenName());
	}

	// Quit asks: cancel returns to MainMenu, OK saves the configuration and finishes the activity.
	@Test
	public void quitAsks() {
		toMainMenu();
		game.step("up");
		game.step("ok");
		assertEquals("AbortApplicationTB", game.screenName());
		game.step("back");
		assertEquals("MainMenu [entry 0]", game.screenName());
		assertFalse(game.activity.isFinishing());
		File config = new File(game.activity.getFilesDir(), "Configuration");
		assertFalse(config.exists());
		game.step("up");
		game.step("ok");
		game.step("ok");
		assertTrue(game.activity.isFinishing());
		assertTrue(config.length() > 0);
	}

	// Pausing the activity pauses the music and lets the screen go dark; resuming plays it and keeps the screen on again.
	@Test
	public void pauseAndResumeMusic() throws Exception {
		toMainMenu();
		Field f = Application.soundEngine.getClass().getDeclaredField("musicPlayer");
		f.setAccessible(true);
		MediaPlayer music = (MediaPlayer) f.get(Application.soundEngine);
		assertTrue(music.isPlaying());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.step("pause");
		assertFalse(music.isPlaying());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.step("resume");
		assertTrue(music.isPlaying());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}

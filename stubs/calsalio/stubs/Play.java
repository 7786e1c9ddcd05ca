/*
 * The start: runs the game under Robolectric, the stand-in for the Android host. It builds
 * AppActivity, plays the GL thread with the stand-in GL (surface created and changed, one frame
 * per step) and the person (keys, taps, waits, pause and restart given as words), and after each
 * step prints the current screen's class and the texts it drew. Tests drive the game through it.
 *
 *   mvn -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false -Dkeys="fire down ok" [-Dsize=800x480]
 */
package calsalio.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import calsalio.core.Application;
import calsalio.core.LanguagePack;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;
import calsalio.engine.EndHotSeatGameState;
import calsalio.engine.EndTimeAttackGameState;
import calsalio.gui.BestScores;
import calsalio.gui.Career;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.MainListAnimated;
import calsalio.gui.SelectGameMode;
import calsalio.gui.SelectTrack;
import calsalio.gui.TrackMedals;
import calsalio.gui.TutorialScreen;
import calsalio.system.OpenGLRenderer;
import calsalio.system.Options;
import calsalio.system.SoundEngine;
import calsalio.urc.AppActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Play {

	public static final long FRAME_MS = 33;

	public ActivityController<AppActivity> controller;
	public AppActivity activity;
	public OpenGLRenderer renderer;
	public GL11 gl = StandInGL.create();
	private int width = 480;
	private int height = 320;

	@Test
	public void play() {
		String size = System.getProperty("size", "480x320");
		Play game = new Play();
		game.start(Integer.parseInt(size.split("x")[0]), Integer.parseInt(size.split("x")[1]));
		System.out.println(game.report("start"));
		for (String word : System.getProperty("keys", "").trim().split("\\s+")) {
			if (word.isEmpty())
				continue;
			game.step(word);
			System.out.println(game.report(word));
		}
	}

	/**
	 * Starts the game as a new process: every static value as a new process has it, the screen
	 * size given, sound players registered, the surface created and one frame drawn.
	 */
	public void start(int width, int height) {
		this.width = width;
		this.height = height;
		UIScreen.SetCurrentScreen(null);
		Application.lp = null;
		Application.achievements = new int[12][3];
		Application.demoEnabled = true;
		Application.upSellEnabled = true;
		Application.demoLevelLimited = true;
		Application.demoLevelsLeft = 3;
		Application.demoTimeLeft = 0;
		Application.demoExpired = false;
		Application.getGame().generalGameMode = 0;
		Options.Vibration = false;
		Options.autoBrakes = true;
		Options.languageID = 0;
		LanguagePack.currentLanguageID = -1;
		SoundEngine.soundVolume = SoundEngine.SOUND_VOLUME_LOW;
		Career.reset();
		Arrays.fill(BestScores.tracksUnlocked, false);
		BestScores.tracksUnlocked[0] = true;
		TutorialScreen.tutorialStatus = 1;
		EditChampionshipsUserName.playerNick = "";
		SelectGameMode.selectedGameMode = 0;
		SelectTrack.selectedTrack = 0;
		SelectTrack.numHSplayers = 2;
		TrackMedals.selectedCountry = 0;
		EndTimeAttackGameState.reset();
		EndHotSeatGameState.reset();
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		renderer = (OpenGLRenderer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderer.requestFocus();
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, width, height);
		frame();
	}

	/**
	 * The process ends: the activity pauses and stops, then the game starts again as a new
	 * process would. Stored files stay.
	 */
	public void restart() {
		controller.pause().stop();
		start(width, height);
	}

	/**
	 * One GL frame, FRAME_MS after the last.
	 */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		renderer.onDrawFrame(gl);
	}

	public void key(int androidKeyCode) {
		key(androidKeyCode, 0);
	}

	/**
	 * A press and a release of the key, each handled in a frame.
	 */
	public void key(int androidKeyCode, int metaState) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, androidKeyCode, 0, metaState));
		frame();
		activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, androidKeyCode, 0, metaState));
		frame();
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderer.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void waitSeconds(double seconds) {
		for (long ms = 0; ms < seconds * 1000; ms += FRAME_MS)
			frame();
	}

	/**
	 * Plays one word: up down left right fire (the D-pad), ok (MENU: the left soft button), back,
	 * del, a single letter or digit, tap:X,Y, wait:SECONDS, pause, resume, restart.
	 */
	public void step(String word) {
		String[] parts = word.split(":");
		switch (parts[0]) {
		case "up": key(KeyEvent.KEYCODE_DPAD_UP); break;
		case "down": key(KeyEvent.KEYCODE_DPAD_DOWN); break;
		case "left": key(KeyEvent.KEYCODE_DPAD_LEFT); break;
		case "right": key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
		case "fire": key(KeyEvent.KEYCODE_DPAD_CENTER); break;
		case "ok": key(KeyEvent.KEYCODE_MENU); break;
		case "back": key(KeyEvent.KEYCODE_BACK); break;
		case "del": key(KeyEvent.KEYCODE_DEL); break;
		case "tap": tap(Integer.parseInt(parts[1].split(",")[0]), Integer.parseInt(parts[1].split(",")[1])); break;
		case "wait": waitSeconds(Double.parseDouble(parts[1])); break;
		case "pause": controller.pause(); break;
		case "resume": controller.resume(); break;
		case "restart": restart(); break;
		default:
			char c = word.charAt(0);
			if (word.length() != 1 || !Character.isLetterOrDigit(c))
				throw new IllegalArgumentException("unknown word: " + word);
			int code = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0') : KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a');
			key(code, Character.isUpperCase(c) ? KeyEvent.META_SHIFT_ON : 0);
		}
	}

	/**
	 * Plays the words, separated by spaces, one after the other.
	 */
	public void steps(String words) {
		for (String word : words.trim().split("\\s+"))
			if (!word.isEmpty())
				step(word);
	}

	public String screenName() {
		UIScreen screen = UIScreen.GetCurrentScreen();
		if (screen == null)
			return "none";
		Class<?> type = screen.getClass();
		String name = type.getSimpleName().isEmpty() ? type.getSuperclass().getSimpleName() : type.getSimpleName();
		return (screen instanceof MainListAnimated) ? name + " [entry " + ((MainListAnimated) screen).currentItem + "]" : name;
	}

	/**
	 * The texts the current screen draws in one frame.
	 */
	public List<String> drawnTexts() {
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		int mask = Log.mask;
		try {
			System.setOut(new PrintStream(drawn, true, "UTF-8"));
			Log.mask = Log.DRAWN_TEXT;
			frame();
			return Arrays.asList(drawn.toString("UTF-8").split("\n"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} finally {
			Log.mask = mask;
			System.setOut(out);
		}
	}

	public String report(String word) {
		StringBuilder report = new StringBuilder("> " + word + "\n" + screenName() + (activity.isFinishing() ? " (the activity is finishing)" : "") + "\n");
		for (String text : drawnTexts())
			report.append("    ").append(text).append("\n");
		return report.toString();
	}
}

package calsalio.core;

import android.os.SystemClock;
import android.view.KeyEvent;

import calsalio.core_gui.UIScreen;
import calsalio.system.OpenGLRenderer;
import calsalio.system.Platform;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Queues the input the renderer receives and, on each frame, hands it to the current screen,
 * updates that screen and draws it.
 */
public class AppCanvas {

	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_FIRE = -5;

	private Vector<Object> commands = new Vector<Object>();

	/**
	 * Maps an Android key to the screen key code; 0 for keys the game does not use.
	 */
	public static int toScreenKeyCode(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return KEY_FIRE;
		case KeyEvent.KEYCODE_MENU:
			return Platform.LEFT_SB;
		case KeyEvent.KEYCODE_BACK:
			return Platform.RIGHT_SB;
		case KeyEvent.KEYCODE_DEL:
			return Platform.DELETE_KEY_CODE;
		}
		int c = event.getUnicodeChar();
		return Character.isLetterOrDigit(c) ? c : 0;
	}

	public void keyCommand(boolean pressed, int screenKeyCode) {
		commands.add(new KeyCommand(pressed, screenKeyCode));
	}

	public void touchCommand(boolean pressed, int x, int y) {
		commands.add(new TouchCommand(pressed, x, y));
	}

	/**
	 * One frame: queued input, then the update by the time since the last frame, then the draw of
	 * whichever screen is current by then.
	 */
	public void frame() {
		while (!commands.isEmpty()) {
			Object command = commands.remove(0);
			UIScreen screen = UIScreen.GetCurrentScreen();
			if (screen == null)
				continue;
			if (command instanceof KeyCommand)
				screen.keyEvent((KeyCommand) command);
			else
				screen.keyTouchEvent((TouchCommand) command);
		}

		long now = SystemClock.uptimeMillis();
		// The first frame after a profile is set (tickTime 0) counts as no time passed.
		float seconds = (Platform.tickTime == 0) ? 0.0f : (now - Platform.tickTime) / 1000.0f;
		Platform.tickTime = now;
		if (UIScreen.GetCurrentScreen() != null)
			UIScreen.GetCurrentScreen().onUpdate(seconds);

		OpenGLRenderer.GL.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		OpenGLRenderer.GL.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		if (UIScreen.GetCurrentScreen() != null)
			UIScreen.GetCurrentScreen().paint();
	}
}

package calsalio.core;

/**
 * A key press or release in the screen key codes (see AppCanvas).
 */
public class KeyCommand {
	public boolean pressed;
	public int keyCode;

	public KeyCommand(boolean pressed, int keyCode) {
		this.pressed = pressed;
		this.keyCode = keyCode;
	}
}

package calsalio.core;

/**
 * A touch press (onPressed) or release at a screen point.
 */
public class TouchCommand {
	public boolean onPressed;
	public int x;
	public int y;

	public TouchCommand(boolean onPressed, int x, int y) {
		this.onPressed = onPressed;
		this.x = x;
		this.y = y;
	}
}

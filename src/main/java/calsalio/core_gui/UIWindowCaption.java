package calsalio.core_gui;

/**
 * The caption drawn at the top of a screen.
 */
public interface UIWindowCaption {
	public int getHeight();

	public void draw();

	public void update(float tick);

	public void currentItemChanged(int item);
}

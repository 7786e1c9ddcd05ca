/*
 * A rectangle that answers hit tests and draws its image, plus a selected flag that screens set
 * and clear.
 */
package calsalio.core_gui;

import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;

/**
 * A touchable area of a screen, drawn with its image, or its selected image while selected.
 */
public class UIButton {
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	protected CGTexture image;
	protected CGTexture selectedImage;
	protected boolean selected = false;

	public UIButton(int x, int y, int width, int height, CGTexture image, CGTexture selectedImage, int id) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.image = image;
		this.selectedImage = selectedImage;
		this.id = id;
	}

	public void setSelect(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * The box is half-open: x 10 with width 20 takes px 10 to 29, so px 30 misses.
	 */
	public boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public void draw() {
		// A selected button with no selected image falls back to its normal image.
		Graphic2D.DrawImage(selected && selectedImage != null ? selectedImage : image, x, y, Graphic2D.TOP | Graphic2D.LEFT);
	}
}

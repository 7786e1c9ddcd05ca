/*
 * An image button whose x is shifted each draw by a sine of its screen's lifeTime, scaled by
 * animDir.
 */
package calsalio.core_gui;

import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;

/**
 * An image button that sways horizontally with its screen's lifeTime, towards animDir.
 */
public class UIAnimatedButtonH extends UIButton {
	private static final int SWAY = 3;
	private UIScreen screen = null;
	private float animDir = 1.0f;

	public UIAnimatedButtonH(int x, int y, CGTexture image, CGTexture selectedImage, int id) {
		super(x, y, image.GetWidth(), image.GetHeight(), image, selectedImage, id);
	}

	public void setScreen(UIScreen screen) {
		this.screen = screen;
	}

	public void setAnimDir(float animDir) {
		this.animDir = animDir;
	}

	public void draw() {
		// sway = animDir·3·(1+sin(6·lifeTime)), so with animDir 1 it runs from 0 to 6 pixels right
		// of x; a negative animDir mirrors it to the left.
		int sway = (screen == null) ? 0 : (int) (animDir * SWAY * (1.0f + Math.sin(screen.lifeTime * 6.0f)));
		Graphic2D.DrawImage(selected ? selectedImage : image, x + sway, y, Graphic2D.TOP | Graphic2D.LEFT);
	}
}

package calsalio.system;

import static org.junit.Assert.assertEquals;

import calsalio.core.Application;
import calsalio.graphic2d.Graphic2D;
import calsalio.stubs.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	// Values the layouts read: folder, font, background width, text box y and h, row spacing, footer, touch cell.
	private static String profile() {
		return Platform.folderPath + " " + Platform.defaultFont + " " + Platform.BASE_BACKGROUND_WIDTH + " "
				+ Platform.DEFAULT_TEXTBOX_Y + " " + Platform.DEFAULT_TEXTBOX_H + " " + Platform.UI_LIST_ITEMS_SPACING + " "
				+ Platform.MENU_FOOTER_HEIGHT + " " + Platform.TOUCH_CELL_SIZE;
	}

	// Each profile sets its own values over the last one's; Set640x360 changes nothing.
	@Test
	public void profilesSetTheirValues() {
		Platform.Set320x240();
		assertEquals("320x240 /font_off_road2.fte 320 40 145 20 45 28", profile());
		Platform.Set480x320();
		assertEquals("480x320 /kimberly.fte 400 80 170 28 73 28", profile());
		Platform.Set800x480();
		assertEquals("800x480 /kimberly_308.fte 800 140 200 40 100 28", profile());
		Platform.Set640x360();
		assertEquals("800x480 /kimberly_308.fte 800 140 200 40 100 28", profile());
	}

	// A surface change sets the screen size, the clip and the profile its height picks.
	@Test
	public void surfaceSizePicksProfile() {
		Play game = new Play();
		game.start(480, 320);
		int[] widths = { 800, 640, 480, 320 }, heights = { 480, 360, 320, 240 };
		String[] folders = { "800x480", "800x480", "480x320", "320x240" };
		for (int i = 0; i < 4; i++) {
			game.renderer.onSurfaceChanged(game.gl, widths[i], heights[i]);
			assertEquals(folders[i] + " " + widths[i] + "x" + heights[i] + " " + widths[i] + "x" + heights[i], Platform.folderPath + " "
					+ Application.screenWidth + "x" + Application.screenHeight + " " + Graphic2D.GetClipWidth() + "x" + Graphic2D.GetClipHeight());
		}
	}
}

/*
 * Holds the shared menu textures as static fields, which Init fills by registering each image path
 * with TextureManager. Screens read the fields directly, so any field used before Init runs is
 * still null. Soft-button images come in pairs, the plain image and its _a image, passed side by
 * side to setSoftButtonImage.
 */
package calsalio.system;

import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.TextureManager;

/**
 * The menu images every screen shares, taken from the menu atlas.
 */
public class ObjectsCache {

	/**
	 * This field and the matching _a field are passed together as the two images of one soft
	 * button.
	 */
	public static CGTexture menuSbOK;
	public static CGTexture menuSbOK_a;
	public static CGTexture menuSbBACK;
	public static CGTexture menuSbBACK_a;
	public static CGTexture menuSbCANCEL;
	public static CGTexture menuSbCANCEL_a;
	public static CGTexture menuFooterImage;
	public static CGTexture menuBackgroundGrid;
	public static CGTexture menuHeader;
	/**
	 * Drawn behind the current list entry and the name field; its width also sets the width of the
	 * list rows.
	 */
	public static CGTexture menuTextBar;
	public static CGTexture menuText2Bar;
	/**
	 * Drawn along the bottom of highlighted list entries.
	 */
	public static CGTexture menuRedLine;
	public static CGTexture menuRedSquare;
	public static CGTexture menuWhiteSquare;
	/**
	 * The left and right scroll images, each with its W image, are the two images of the list's
	 * arrow buttons.
	 */
	public static CGTexture scrollLeftImg;
	public static CGTexture scrollLeftWImg;
	public static CGTexture scrollRightImg;
	public static CGTexture scrollRightWImg;
	/**
	 * Gold, silver and bronze.
	 */
	public static CGTexture[] progressMedal = new CGTexture[3];

	/**
	 * The menu atlas (CGTexture.Init) must be loaded first.
	 */
	public static void Init() {
		menuSbOK = TextureManager.AddTexture("/sb_ok.png");
		menuSbOK_a = TextureManager.AddTexture("/sb_ok_a.png");
		menuSbBACK = TextureManager.AddTexture("/sb_back.png");
		menuSbBACK_a = TextureManager.AddTexture("/sb_back_a.png");
		menuSbCANCEL = TextureManager.AddTexture("/sb_cancel.png");
		menuSbCANCEL_a = TextureManager.AddTexture("/sb_cancel_a.png");
		menuFooterImage = TextureManager.AddTexture("/footer.png");
		menuBackgroundGrid = TextureManager.AddTexture("/grid.png");
		menuHeader = TextureManager.AddTexture("/header.png");
		menuTextBar = TextureManager.AddTexture("/text_bar.png");
		menuText2Bar = TextureManager.AddTexture("/text2_bar.png");
		menuRedLine = TextureManager.AddTexture("/red_line.png");
		menuRedSquare = TextureManager.AddTexture("/red_square.png");
		menuWhiteSquare = TextureManager.AddTexture("/white_square.png");
		scrollLeftImg = TextureManager.AddTexture("/scroll_left.png");
		scrollLeftWImg = TextureManager.AddTexture("/scroll_left_w.png");
		scrollRightImg = TextureManager.AddTexture("/scroll_right.png");
		scrollRightWImg = TextureManager.AddTexture("/scroll_right_w.png");
		// The indices 0 to 2 must keep the gold, silver, bronze order given in the field's
		// comment.
		progressMedal[0] = TextureManager.AddTexture("/medal_gold.png");
		progressMedal[1] = TextureManager.AddTexture("/medal_silver.png");
		progressMedal[2] = TextureManager.AddTexture("/medal_bronze.png");
	}
}

package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.UserData;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.system.Options;
import calsalio.system.SoundEngine;

/**
 * Loads the level of SelectTrack.selectedTrack (12 is the tutorial track, which has no map) with
 * the kart's texture, then opens the level's menu.
 */
public class LoadingLevelScreen extends MainScreen {

	private boolean loaded = false;

	public void draw() {
		Utils.drawString(Application.lp.getTranslatedString(Options.languageID, "ID_LOADING"), Application.screenWidth / 2, Application.screenHeight / 2, Graphic2D.HCENTER | Graphic2D.VCENTER, 0);
	}

	/**
	 * Loads on the first update, so the loading text is drawn once before the level's menu shows.
	 */
	public void onUpdate(float fSeconds) {
		super.onUpdate(fSeconds);
		if (loaded) {
			UIScreen.SetCurrentScreen(new InGameMainMenu());
			return;
		}
		int track = SelectTrack.selectedTrack;
		if (track < SelectTrack.NUM_TRACKS) {
			TextureManager.AddTexture(SelectTrack.trackShapesNames[track]);
			TextureManager.AddTexture(SelectTrack.trackIconNames[track]);
		}
		TextureManager.AddTexture("/car_" + (Career.currentKart + 1) + ".png");
		UserData.currentTrack = track;
		Application.soundEngine.onGameEvent(SoundEngine.SOUND_LEVEL_LOADED, null);
		Application.getGame().generalGameMode = 4;
		loaded = true;
	}
}

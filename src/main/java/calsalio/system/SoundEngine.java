/*
 * Plays the game's audio through Android MediaPlayer, using one looping music player and eight
 * effect players, one per slot index. Game code sends event numbers to onGameEvent, which starts
 * music tracks, plays effect slots at a fixed volume of 30, or toggles and cycles the shared
 * static soundVolume. initialize must fill the slots before any effect can sound. The enableSound
 * flag gates only starting music and effects, while pause, resume and stop run whatever it holds.
 * Volumes are percentages, divided by 100 for MediaPlayer's 0.0 to 1.0 scale.
 */
package calsalio.system;

import android.media.MediaPlayer;

import calsalio.core.Application;
import calsalio.core.Log;
import calsalio.urc.AppActivity;
import calsalio.urc.R;

public class SoundEngine {
	/**
	 * Slot indices into players and paused. Each must stay below MAXIMUM_NUMBER_OF_SOUNDS, and
	 * initialize loads one raw resource into each slot.
	 */
	public static final int SKATE_1 = 0;
	public static final int SKATE_2 = 1;
	public static final int START_1 = 2;
	public static final int START_2 = 3;
	public static final int ITEM = 4;
	public static final int POWER_UP = 5;
	public static final int FALL = 6;
	public static final int CROWD = 7;
	
	/**
	 * Event IDs for onGameEvent use a numbering separate from the slot indices above, so
	 * SOUND_SKATE_1 is 8 while its slot SKATE_1 is 0. The values must be distinct because they are
	 * switch case labels.
	 */
	public static final int SOUND_MAIN_MENU_SHOW = 0;
	public static final int SOUND_MAIN_MENU_HIDE = 1;
	
	public static final int SOUND_LEVEL_LOADED = 2;
	public static final int SOUND_GAME_PAUSED = 5;
	public static final int SOUND_GAME_RESUMED = 6;

	public static final int SOUND_RACE_STARTED = 4;
	public static final int SOUND_COUNT_DOWN_STARTED = 3;
	public static final int SOUND_RACE_FINISHED = 7;
	
	public static final int SOUND_SKATE_1 = 8;
	public static final int SOUND_SKATE_2 = 9;
	
	public static final int SOUND_ITEM_CHANGED = 10;
	public static final int SOUND_ITEM_SELECTED= 11;
	public static final int SOUND_NITRO_AVAILABLE = 12;
	public static final int SOUND_NITRO_LAUNCHED = 13;
	
	public static final int SOUND_ENABLED = 14;
	public static final int SOUND_DISABLED = 15;
	
	public static final int SOUND_BEEP_1 = 16;
	public static final int SOUND_BEEP_2 = 17;
	
	public static final int SOUND_ITEM = 18;
	public static final int SOUND_POWERUP = 19;	
	
	public static final int SOUND_FALL = 20;
	
	public static final int SOUND_VOLUME_CHANGED = 21;
	public static final int SOUND_APP_HIDDEN = 22;
	public static final int SOUND_APP_SHOWN = 23;
	
	private static int MUSIC_DEFAULT_VOLUME = 50;
	private static int DEFAULT_SFX_VOLUME = 40;
	
	/**
	 * Steps of the volume cycle in onGameEvent, as percentages. A value of 0 also marks sound as
	 * switched off, which is how SOUND_ENABLED and the cycle recognise the off state.
	 */
	public static int SOUND_VOLUME_SILENCE = 0;
	public static int SOUND_VOLUME_LOW = 30;
	public static int SOUND_VOLUME_MEDIUM = 50;
	public static int SOUND_VOLUME_HIGH = 80;
	
	/**
	 * Static, so it is shared by every instance. It sets only the music volume, through startMID
	 * and setVolume, while effects always use 30.
	 */
	public static int soundVolume = SOUND_VOLUME_LOW;
	
	private boolean deviceIsMixCapable = false;
	private boolean enableSound = true;
	private boolean enableSFX = true;
	private boolean enableMusic = true;
	private int currentTrackID = 0;
	private static final int MAXIMUM_NUMBER_OF_SOUNDS = 8;
	
	public boolean isDeviceSupportMixing()
	{
		return this.deviceIsMixCapable;
	}
	
	public void enableSound()
	{
		this.enableSound = true;
	}
	
	public void disableSound()
	{
		this.enableSound = false;
	}
	
	public boolean isSoundEnabled()
	{
		return this.enableSound;
	}
	
	/**
	 * Flips only the flag, so sounds already playing keep playing, but later music starts and
	 * effect plays are skipped while it is false.
	 */
	public void turnOnOrOff()
	{
		this.enableSound = !this.enableSound;
	}
	MediaPlayer musicPlayer = null;
	/**
	 * Only one music player exists at a time, because the old one is stopped and released before
	 * the new track is created. A volume of 30 becomes 0.3f on both channels. If
	 * MediaPlayer.create returns null, the calls in the try throw, the exception is printed and
	 * musicPlayer stays null.
	 */
	public void startMID(int midID, int volume)
	{
		if (this.enableSound)
		{
			if (this.musicPlayer != null)
			{
				this.musicPlayer.stop();
				this.musicPlayer.release();
				this.musicPlayer = null;
			}
		
			this.musicPlayer = MediaPlayer.create(AppActivity.context, midID);
			try
			{
				this.musicPlayer.setLooping(true);
				this.musicPlayer.start();
				this.musicPlayer.setVolume(volume / 100.0f, volume / 100.0f);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Applies the static soundVolume to the music player only, and effect slots keep their own
	 * volumes. With no music player the call throws and the exception is printed.
	 */
	public void setVolume ()
	{
		try
		{
			this.musicPlayer.setVolume(soundVolume / 100.0f, soundVolume / 100.0f);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void pauseMID()
	{
		if (musicPlayer != null && musicPlayer.isPlaying())
		{
			this.musicPlayer.pause();
		}
	}
		
	/**
	 * Restarts any existing music player, whether it was paused here or by the SOUND_APP_HIDDEN
	 * event.
	 */
	public void resumeMID()
	{
		if (musicPlayer != null)
		{
			Log.DEBUG_LOG(16, "Resuming MID");
			musicPlayer.start();
		}		
	}
	
	public void stopMID()
	{
		if (musicPlayer != null)
		{
			musicPlayer.stop();
			musicPlayer.release();
			musicPlayer = null;
		}
	}
	
	private MediaPlayer[] players = new MediaPlayer[MAXIMUM_NUMBER_OF_SOUNDS];	
	// The slots that pauseSound paused, the only ones resumeSound starts again.
	private boolean[] paused = new boolean[MAXIMUM_NUMBER_OF_SOUNDS];
	
	/**
	 * Releases the slot's player, so it cannot play again until initialize creates a new one. It
	 * also clears the paused mark so resumeSound skips the slot. soundID must be 0 to 7, or the
	 * array access throws.
	 */
	public void stopSound (int soundID)
	{
		if (players[soundID] != null)
		{
			players[soundID].stop();
			players[soundID].release();
			players[soundID] = null;
			paused[soundID] = false;
		}
	}
	
	public void resumeSound (int soundID)
	{
		if (players[soundID] != null && paused[soundID])
		{
			paused[soundID] = false;
			Log.DEBUG_LOG(16, "Resuming sound:" + soundID);
			players[soundID].start();
		}
	}
	
	/**
	 * The slot is marked only when it was really playing, so pauseAllSounds followed by
	 * resumeAllSounds restarts just the effects that were audible. A finished effect stays silent.
	 */
	public void pauseSound (int soundID)
	{
		if (players[soundID] != null && players[soundID].isPlaying())
		{
			Log.DEBUG_LOG(16, "Pausing sound:" + soundID);
			players[soundID].pause();
			paused[soundID] = true;
		}
	}
	
	
	/**
	 * Afterwards effects stay silent until initialize runs again, as it does for SOUND_ENABLED and
	 * the volume cycle.
	 */
	public void stopAllSounds()
	{
		for (int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++)
		{
			stopSound(i);
		}
		stopMID();
	}
	
	public void pauseAllSounds ()
	{
		for (int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++)
		{
			pauseSound(i);
		}
		pauseMID();
	}
	
	public void resumeAllSounds ()
	{
		for (int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++)
		{
			resumeSound(i);
		}
		resumeMID();
	}
	
	/**
	 * Refills all eight slots, releasing whatever they held. Always returns true; a slot whose
	 * create fails stays null and is skipped when played.
	 */
	public boolean initialize ()
	{
		// The previous players are released before new ones take their slots.
		for (int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++)
		{
			stopSound(i);
		}
		players[SKATE_1] = MediaPlayer.create(AppActivity.context, R.raw.snow_skate_1);
		players[SKATE_2] = MediaPlayer.create(AppActivity.context, R.raw.snow_skate_2);
		players[START_1] = MediaPlayer.create(AppActivity.context, R.raw.beep_start_1);
		players[START_2] = MediaPlayer.create(AppActivity.context, R.raw.beep_start_2);
		players[ITEM] = MediaPlayer.create(AppActivity.context, R.raw.item);
		players[POWER_UP] = MediaPlayer.create(AppActivity.context, R.raw.powerup);
		players[FALL] = MediaPlayer.create(AppActivity.context, R.raw.uuuaaa);
		players[CROWD] = MediaPlayer.create(AppActivity.context, R.raw.crowd_1);
		return true;
	}
	
	private void playSound (int soundID, int volume)
	{
		_playSound(soundID, volume, false);
	}
	// the loop flag is not used
	private void _playSound (int soundID, int volume, boolean loop)
	{
		if (this.enableSound)
		{
			if (players[soundID] != null)
			{
				// While a clip is already playing, start has no effect, so a repeated event does
				// not restart it. A clip that has finished plays again from the beginning.
				players[soundID].start();
				players[soundID].setVolume(volume / 100.0f, volume / 100.0f);
			}
		}
	}
		
	/**
	 * Dispatches on the event ID and never reads param. Events with empty cases, and IDs matching
	 * no case, have no effect.
	 */
	public void onGameEvent(int eventID, Object param) {
		switch (eventID) {
		case SoundEngine.SOUND_MAIN_MENU_SHOW:
			this.startMID(R.raw.mainmenu , soundVolume);
			break;
		case SoundEngine.SOUND_MAIN_MENU_HIDE:
			break;
		case SoundEngine.SOUND_LEVEL_LOADED:
			this.startMID(R.raw.antigravity, soundVolume);
			break;
		case SoundEngine.SOUND_GAME_PAUSED:					
			break;
		case SoundEngine.SOUND_GAME_RESUMED:
			break;
		case SoundEngine.SOUND_RACE_STARTED:
			break;
		case SoundEngine.SOUND_COUNT_DOWN_STARTED:
			break;
		case SoundEngine.SOUND_RACE_FINISHED:
			this.playSound(CROWD, 30);
			break;

		case SoundEngine.SOUND_SKATE_1:
			this.playSound(SKATE_1, 30);
			break;
		case SoundEngine.SOUND_SKATE_2:

			this.playSound(SKATE_2, 30);
			break;
		case SoundEngine.SOUND_ITEM_CHANGED:
			break;
		case SoundEngine.SOUND_ITEM_SELECTED:
			break;
		case SoundEngine.SOUND_NITRO_AVAILABLE:
			break;
		case SoundEngine.SOUND_NITRO_LAUNCHED:
			break;
		// Effect slots are reloaded because disabling released them, then the menu track restarts
		// at the current volume.
		case SoundEngine.SOUND_ENABLED:
			{
				enableSound = true;
				// A volume stored as silence would leave sound on but inaudible, with no sound row.
				if (soundVolume == SOUND_VOLUME_SILENCE)
					soundVolume = SOUND_VOLUME_LOW;
				this.initialize();
				if (Application.getGame().generalGameMode == 4)
				{
					startMID(R.raw.mainmenu , soundVolume);
				}
				else
				{
					startMID(R.raw.mainmenu , soundVolume);
				}
			}
			break;
		case SoundEngine.SOUND_DISABLED:
			// Silence, as the volume cycle's off, so the next volume change turns sound back on.
			stopAllSounds();
			enableSound = false;
			soundVolume = SOUND_VOLUME_SILENCE;

			break;
		case SoundEngine.SOUND_BEEP_1:
			this.playSound(START_1, 30);
			break;
		case SoundEngine.SOUND_BEEP_2:

			this.playSound(START_2, 30);
			break;
		case SoundEngine.SOUND_ITEM:
			this.playSound(ITEM, 30);
			break;
		case SoundEngine.SOUND_POWERUP:
			this.playSound(POWER_UP, 30);
			break;
		case SoundEngine.SOUND_FALL:
			this.playSound(FALL, 30);
			break;
		// Only the music reacts to app visibility. Effect slots are left as they are, and
		// enableSound is not checked.
		case SoundEngine.SOUND_APP_HIDDEN:
			if (this.musicPlayer != null)
				this.musicPlayer.pause();
			break;
		case SoundEngine.SOUND_APP_SHOWN:
			if (this.musicPlayer != null)
				this.musicPlayer.start();
			break;
		
		// At 30 this event sets 50 and applies 0.5f to the music. At 80 everything stops and the
		// volume becomes 0. The next event reloads the effects and restarts the menu track at 30.
		// A soundVolume that is not one of the four steps matches no branch and stays unchanged.
		case SoundEngine.SOUND_VOLUME_CHANGED:
			{
				// cycles silence -> low -> medium -> high -> silence
				if (SOUND_VOLUME_SILENCE == soundVolume)
				{
					enableSound = true;
					this.initialize();
					soundVolume = SOUND_VOLUME_LOW;
					if (Application.getGame().generalGameMode == 4)
					{
						startMID(R.raw.mainmenu , soundVolume);
					}
					else
					{
						startMID(R.raw.mainmenu , soundVolume);
					}
				}
				else if (SOUND_VOLUME_LOW == soundVolume)
				{
					soundVolume = SOUND_VOLUME_MEDIUM;
					this.setVolume();
				}
				else if (SOUND_VOLUME_MEDIUM == soundVolume)
				{
					soundVolume = SOUND_VOLUME_HIGH;
					this.setVolume();
				}
				else if (SOUND_VOLUME_HIGH == soundVolume)
				{
					stopAllSounds();
					enableSound = false;
					soundVolume = SOUND_VOLUME_SILENCE;
				}
			}
			
			break;
		}
	}
}

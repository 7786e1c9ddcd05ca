/*
 * Shows the options menu as a list and keeps the game-wide settings in static fields that other
 * screens read and write. refreshList builds one translated row per setting, and
 * currentItemSelected matches the chosen row index against the OPTION_ index fields, changes the
 * setting, then rebuilds the list. readConfigurationFromStore and writeConfigurationToStore load
 * and save the settings in the "Configuration" store, and reset brings back the defaults.
 */
package calsalio.system;

import calsalio.core.Application;
import calsalio.core.LanguagePack;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;
import calsalio.gui.Career;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.InGameMainMenu;
import calsalio.gui.ListFunnyAnimation;
import calsalio.gui.MainMenu;
import calsalio.gui.OtherAchievements;
import calsalio.gui.ResetAppDataTB;
import calsalio.gui.TutorialScreen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Options extends ListFunnyAnimation

{
	/**
	 * Row indices are not final because the constructor renumbers them when the vibration row is
	 * left out.
	 */
	public static int OPTION_MUSIC=0;
	public static int OPTION_VIBRATION=1;
	public static int OPTION_LANGID=2;
	public static int OPTION_AUTOBRAKES=3;
	public static int OPTION_RESETAPP=4;
	
	public static boolean GfxOnOff =true;
	public static boolean Vibration =false;
	public static boolean autoBrakes=true;		
	public static int languageID=0;
	public static String netResultsURL="";
	
	/**
	 * Translation keys picked by languageID in refreshList, so languageID must stay within this
	 * array's length.
	 */
	private static String[] languageNames={"ID_LANGUAGE_ENGLISH","ID_LANGUAGE_FRENCH","ID_LANGUAGE_GERMAN","ID_LANGUAGE_ITALIAN","ID_LANGUAGE_SPANISH","ID_LANGUAGE_PORTUGUESE","ID_LANGUAGE_BRASIL",};
	
	
	
	public Options()
	{
		
		
		setCaption(Application.lp.getTranslatedString(languageID,"ID_OPTIONS"));
		// refreshList skips the vibration row on such platforms, so the later rows move up by one.
		// OPTION_VIBRATION becomes -1, which no real row index can match.
		if(!Platform.VIBRATIONS_SUPPORTED)
		{
			OPTION_MUSIC=0;
			OPTION_VIBRATION=-1;
			OPTION_LANGID=1;
			OPTION_AUTOBRAKES=2;
			OPTION_RESETAPP=3;
		}
		refreshList();
		
		setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK,  ObjectsCache.menuSbBACK_a);
		
	}

	public static void reset()
	{
		

		// The language is saved before readDefaults so that the language pack is reloaded only
		// when the language really changed.
		int currlanguage=languageID;		
		readDefaults();
		

		if(currlanguage!=languageID)
		{
			Application.lp=LanguagePack.create("/gameTexts.EEE",languageID);
		}
		if(Application.achievements!=null)
			OtherAchievements.reset();
	
		TutorialScreen.tutorialStatus=1;
		
		Career.reset();
		

		
		
		
	}
	public static void readDefaults()
	{
		
	autoBrakes=true;
	
		
		
	}
	
	
	
	/**
	 * Returns true when the store is read and closed without an exception, even if it is empty. On
	 * any exception readDefaults runs and false is returned.
	 */
	public static boolean readConfigurationFromStore()
	{

		BGStore store=BGStore.openStoreToRead("Configuration");
		boolean res=false;
		
		try
		{
			
			DataInputStream dins=store.getInStream();			
			
			// A new, empty store has no bytes left, so the read is skipped and the fields keep
			// their current values.
			if(dins!=null && dins.available()>0)
			{
				// The fields are read in order from the stream, so this order must match
				// writeConfigurationToStore exactly, or every later field is read wrong.
				GfxOnOff=dins.readBoolean();
				Vibration=dins.readBoolean();
				SoundEngine.soundVolume=dins.readInt();
				autoBrakes=dins.readBoolean();
				netResultsURL=dins.readUTF();
				EditChampionshipsUserName.playerNick=dins.readUTF();
				TutorialScreen.tutorialStatus=   dins.readInt();
				Application.demoTimeLeft=dins.readInt();
				Application.demoLevelsLeft=dins.readInt();
			}

			
			store.close();
			res=true;
		}
		catch(Exception e)
		{
			Log.DEBUG_LOG(4,"Reading Options settings from RS failed!");
			readDefaults();
		}
		
		return res;


	}
	public static  void writeConfigurationToStore()
	{

		

		// Writes the same nine values in the order readConfigurationFromStore reads them back.
		BGStore store=BGStore.openStoreToWrite("Configuration");
		
	
		
		try
		{
			DataOutputStream douts=store.getOutStream();
			
				
			douts.writeBoolean(GfxOnOff);
			douts.writeBoolean(Vibration);
			douts.writeInt(SoundEngine.soundVolume);
			douts.writeBoolean(autoBrakes);
			douts.writeUTF(netResultsURL);
			douts.writeUTF(EditChampionshipsUserName.playerNick);
			douts.writeInt(TutorialScreen.tutorialStatus);
			douts.writeInt(Application.demoTimeLeft);
			douts.writeInt(Application.demoLevelsLeft);
			
			store.close();
			
		}
		catch(IOException ioe)
		{
			Log.DEBUG_LOG(4,"Serialization of options failed!");
			ioe.printStackTrace();
		}
		
	}


	private void refreshList()
	{
		// The whole list is rebuilt from the current state, so row positions stay in line with the
		// OPTION_ indices.
		clearList();
		// When languageID differs from the loaded pack, the pack is reloaded first. The caption
		// and soft buttons are then set again so they use the new pack.
		if(languageID!=LanguagePack.currentLanguageID)
		{
			Application.lp=LanguagePack.create("/gameTexts.EEE",languageID);
			this.setCaption(Application.lp.getTranslatedString(languageID,"ID_OPTIONS"));
			setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK,  ObjectsCache.menuSbBACK_a);
			
		}
		if(Application.soundEngine.isSoundEnabled())
		{
			if(SoundEngine.soundVolume==SoundEngine.SOUND_VOLUME_LOW)
				append(Application.lp.getTranslatedString(languageID,"OPTIONS_SOUND_LOW"));
			else if(SoundEngine.soundVolume==SoundEngine.SOUND_VOLUME_MEDIUM)
				append(Application.lp.getTranslatedString(languageID,"OPTIONS_SOUND_MEDIUM"));
			else if(SoundEngine.soundVolume==SoundEngine.SOUND_VOLUME_HIGH)
				append(Application.lp.getTranslatedString(languageID,"OPTIONS_SOUND_HIGH"));
			
			
		}
		else
			append(Application.lp.getTranslatedString(languageID,"OPTIONS_SOUND_OFF"));

		if(Platform.VIBRATIONS_SUPPORTED)
		{
			if(Vibration)
				append(Application.lp.getTranslatedString(languageID,"OPTIONS_VIBRATION_ON"));
			else
				append(Application.lp.getTranslatedString(languageID,"OPTIONS_VIBRATION_OFF"));
		}
		append(Application.lp.getTranslatedString(languageID,"ID_LANGUAGE")+Application.lp.getTranslatedString(languageID,languageNames[languageID]));
		if(autoBrakes)
			append(Application.lp.getTranslatedString(languageID,"OPTIONS_BRAKES_OFF"));
		else
			append(Application.lp.getTranslatedString(languageID,"OPTIONS_BRAKES_ON"));
		
		// When generalGameMode is 4, the reset row is not added.
		if(Application.getGame().generalGameMode!=4)
		append(Application.lp.getTranslatedString(languageID,"OPTIONS_RESETAPP_DATA"));
		
	}
	/**
	 * Matches the row index against the OPTION_ fields. The language row moves languageID forward
	 * and wraps it, so with 3 languages it goes 2 to 3 to 0.
	 */
	public  void currentItemSelected(int currentItemId)
	{
	    if(currentItemId==OPTION_MUSIC)
		{
			
			// The sound engine changes the volume in response to this event, and refreshList reads
			// the new value back for the label.
			Application.soundEngine.onGameEvent(SoundEngine.SOUND_VOLUME_CHANGED, null);
			
		}
		else
		if(currentItemId==OPTION_VIBRATION)
		{
			Vibration=!Vibration;			
			// Vibrates briefly when vibration is switched on, so the user feels the change.
			if(Vibration)
				SysApplication.vibrate(100);

		}
		else if(currentItemId==OPTION_AUTOBRAKES)
		{
			autoBrakes=!autoBrakes;
			
		}
		else if(currentItemId==OPTION_RESETAPP)
		{
			UIScreen.SetCurrentScreen(new ResetAppDataTB());
			
			// Returns at once because another screen takes over, so this list is not rebuilt.
			return;
		}	
		else if(currentItemId==OPTION_LANGID)
		{
			if(Application.Enable_Multilang)
				languageID++;
		}
		if(languageID < 0)
		{
			languageID=Application.lp.getNumLanguages()-1;
		}
		if(languageID >=Application.lp.getNumLanguages())
			languageID=0;
		
	    	refreshList();
	}

	public boolean rightSoftButton() 
	{		
		// Goes to MainMenu only when generalGameMode is 3, and to the in-game menu otherwise.
		if(Application.getGame().generalGameMode!=3)
		UIScreen.SetCurrentScreen(new InGameMainMenu());
		else 
			UIScreen.SetCurrentScreen(new MainMenu());
		return true;		
	}
	public boolean leftSoftButton()
	{		
		currentItemSelected(currentItem);		
		return true;
	}
	public boolean actionSoftButton(int nID, boolean bPressed)
	{
		// A press goes to the parent class. A release counts as choosing a row, so 1002 selects
		// row 2.
		if(bPressed)
			return super.actionSoftButton(nID, bPressed);
		else
		{
			// button ids are list item indices offset by 1000
			currentItemSelected(nID - 1000);
			return true;
		}
	}
}

/*
 * Browses medal counts per country, one page per entry of SelectTrack.trackIconNames. Each page
 * shows the country icon, the translated name from BestScores.trackIDs and three medal images,
 * each with an "x N" count from OtherAchievements.getNumMedals. The arrow buttons and the left and
 * right actions wrap selectedCountry and call updateTrackShown, which rebuilds the counts and
 * reloads the icon. Only a back soft button is set, and it returns to AchievementsMenu.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

public class TrackMedals extends MainScreen
{
	/**
	 * Static, so the last viewed country is kept the next time the screen is opened.
	 */
	public static int selectedCountry = 0;
	private CGTexture countryImage;	
	private final int LEFT_ARROW_ID = 100;
	private final int RIGHT_ARROW_ID = 101;
	/**
	 * One count string per medal kind 0, 1 and 2, drawn beside progressMedal[i].
	 */
	private String[] numTrophiesStrings = new String[3];

	public TrackMedals()
	{
		setSoftButtonImage(null,null,ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK);
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, "WORLD_CUP_MEDALS")));

		
		// Must run before draw, because draw reads countryImage and numTrophiesStrings.
		updateTrackShown();
		
		// Arrows are centred on the screen middle, the row where draw places the name bar.
		int yPos = Application.screenHeight/2 - ObjectsCache.scrollLeftImg.GetHeight()/2;
		int arrowLeftX = Application.screenWidth/2 - Platform.BASE_BACKGROUND_WIDTH/2;
		int arrowRightX = Application.screenWidth/2 + Platform.BASE_BACKGROUND_WIDTH/2 - ObjectsCache.scrollRightImg.GetWidth();

		UIAnimatedButtonH arrowButton = new UIAnimatedButtonH(arrowLeftX, yPos, ObjectsCache.scrollLeftImg, ObjectsCache.scrollLeftWImg, LEFT_ARROW_ID);
		arrowButton.setScreen(this);	
		arrowButton.setAnimDir(1.0f);
		addButton(arrowButton);
		
		arrowButton = new UIAnimatedButtonH(arrowRightX,yPos,ObjectsCache.scrollRightImg, ObjectsCache.scrollRightWImg, RIGHT_ARROW_ID);
		arrowButton.setScreen(this);
		arrowButton.setAnimDir(-1.0f);
		addButton(arrowButton);	
	}
	/**
	 * Overridden to do nothing.
	 */
	public void autoSize()
	{
	}
	public void draw()
	{
		int topOfClientAreaY = Application.screenHeight/4;
		
		Graphic2D.DrawImage(countryImage,Application.screenWidth / 2,topOfClientAreaY,3);
		int yPos = topOfClientAreaY + countryImage.GetHeight();
		// The name bar is fixed at half screen height.
		yPos = Application.screenHeight/2;
		Graphic2D.DrawImage(ObjectsCache.menuTextBar,Application.screenWidth / 2,yPos,3);
		Utils.drawString(Application.lp.getTranslatedString(Options.languageID,BestScores.trackIDs[selectedCountry]), Application.screenWidth / 2,yPos,3,0);
		yPos += Application.screenHeight/6 ;
		// Splits the base width into sixths; medal i is placed at nStartX + spacing*(2i+1) minus
		// half a medal width. With width 240 and 20px medals this gives x offsets of 30, 110 and
		// 190.
		int spacing = Platform.BASE_BACKGROUND_WIDTH/6;		
		int nStartX = Application.screenWidth/2 - Platform.BASE_BACKGROUND_WIDTH/2;
		int nOffsetX = ObjectsCache.progressMedal[0].GetWidth()/2;
		for(int i=0;i<3;i++)
		{
			// Each count sits three quarters of a medal width right of its medal's x, level with
			// the medal's middle.
			Utils.drawString(numTrophiesStrings[i], (spacing * i * 2) + nStartX + spacing + ObjectsCache.progressMedal[0].GetWidth() * 3/4 - nOffsetX,yPos + ObjectsCache.progressMedal[0].GetHeight()/2, 6, 2);
			Graphic2D.DrawImage(ObjectsCache.progressMedal[i],(spacing * i * 2) + nStartX + spacing - nOffsetX, yPos,17);
		}
	}
	
	
	
	
	
	public boolean rightSoftButton()
	{
		UIScreen.SetCurrentScreen(new AchievementsMenu());
		
		return true;
	}
	
	public boolean selectLeftAction()
	{
		boolean action = true;		
		UIButton button = findByID(LEFT_ARROW_ID);	
		
		if (button != null)
			button.setSelect(true);	
		else
			action = false;
		
		return action;
	}
	public boolean selectRightAction()
	{
		boolean action = true;		
		UIButton button = findByID(RIGHT_ARROW_ID);	
		
		if (button != null)
			button.setSelect(true);	
		else
			action = false;
		
		return action;
	}

	
	/**
	 * Handles arrows only on press, after the superclass declines the id; release events and
	 * unknown ids return false.
	 */
	public boolean actionSoftButton(int nID, boolean bUp)
	{
		boolean action = true;	
		if(!super.actionSoftButton(nID, bUp))		
		{
			if (!bUp)
			{
				unselectAllButtons();
				if (nID == LEFT_ARROW_ID)				
					onLeftAction();
				else
					if (nID == RIGHT_ARROW_ID)				
						onRightAction();
					else
					action = false;
			}
			else
				action = false;				
		}		
		return action;
		
	}	
	
	
	/**
	 * Wraps from 0 to the last icon index, 11 with the current table.
	 */
	public boolean onLeftAction()
	{			
		selectedCountry--;
		if(selectedCountry<0)
			selectedCountry = SelectTrack.trackIconNames.length-1;
		updateTrackShown();		
		return true;		
	}	
	
	/**
	 * Wraps from the last icon index back to 0.
	 */
	public boolean onRightAction()
	{
		selectedCountry++;
		if(selectedCountry >= SelectTrack.trackIconNames.length)
			selectedCountry = 0;		
		updateTrackShown();		
		return true;
	}
	
	public boolean onFireAction()
	{
		return leftSoftButton();
	}	
	
	/**
	 * Counts are rebuilt on every call; if the icon fails to load, the error is logged and
	 * countryImage keeps its previous texture.
	 */
	private void updateTrackShown()
	{
		numTrophiesStrings[0] = 	Application.defaultFont.encodeDynamicString("x " + OtherAchievements.getNumMedals(selectedCountry, 0));
		numTrophiesStrings[1] = Application.defaultFont.encodeDynamicString("x " + OtherAchievements.getNumMedals(selectedCountry, 1));
		numTrophiesStrings[2] = Application.defaultFont.encodeDynamicString("x " + OtherAchievements.getNumMedals(selectedCountry, 2));
		
		try {countryImage = TextureManager.AddTexture(SelectTrack.trackIconNames[selectedCountry]);}
		catch(Exception e)
		{
			Log.DEBUG_LOG(4, "Loading track icons failed!");
			e.printStackTrace();			
		}		
		
	}	
}

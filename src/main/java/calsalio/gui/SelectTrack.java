/*
 * Lets the player browse a fixed set of twelve tracks and start a race on the chosen one. Each
 * track shows its translated name, an "index/total" counter, an icon, a map shape, and length and
 * ground-type lines. The static per-track tables, indexed by track number, feed updateTrackShown,
 * which reloads textures only when the index changes but rebuilds the text lines on every call.
 * Confirming copies the index into selectedTrack and UserData.currentTrack, then opens
 * LoadingLevelScreen. In game mode 3 the screen is view-only: the caption differs, browsing is
 * disabled and back returns to SelectGameMode.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.engine.UserData;
import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.system.ObjectsCache;
import calsalio.system.Options;
import calsalio.system.Platform;

public class SelectTrack extends MainScreen
{
	public static final int NUMBER_OF_LAPS_IN_CHAMPIONSHIPS = 1;
	private static final int DEFAULT_NUMBER_OF_HS_PLAYERS = 2;
	/**
	 * Wrap bound for onLeftAction and onRightAction; groundType, trackLength, trackCheckpoints,
	 * trackShapesNames and trackIconNames each hold exactly this many entries.
	 */
	public static final int NUM_TRACKS = 12;
	public static final int GROUND_TYPE_GRAVEL = 0;
	public static final int GROUND_TYPE_SNOW = 1;
	public static final int GROUND_TYPE_SAND = 2;
	/**
	 * Written only by leftSoftButton when a race is confirmed.
	 */
	public static int selectedTrack;
	/**
	 * Copied into Game.maxNumLaps on confirm.
	 */
	public static int numLaps = 1;
	public static int numHSplayers = DEFAULT_NUMBER_OF_HS_PLAYERS;
	public static int NUM_MENU_ELEMENTS = 3;
	public static int DEFAULT_VSPACING = 1;
	private static final int DEFAULT_NUMBER_OF_LAPS = 1;
	public static String[] trackIconNamesLocked = new String[]
	{
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",

		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",
		"/blocked.png",		
		
		"/blocked.png"		
	};
	/**
	 * Tracks 0-3 are gravel, 4-7 snow and 8-11 sand; each value indexes groundNames.
	 */
	public static int[] groundType = new int[]
	{
		GROUND_TYPE_GRAVEL,GROUND_TYPE_GRAVEL,GROUND_TYPE_GRAVEL,GROUND_TYPE_GRAVEL,
		GROUND_TYPE_SNOW,GROUND_TYPE_SNOW,GROUND_TYPE_SNOW,GROUND_TYPE_SNOW,
		GROUND_TYPE_SAND,GROUND_TYPE_SAND,GROUND_TYPE_SAND,GROUND_TYPE_SAND,
	};
	/**
	 * Translation keys in the same order as the GROUND_TYPE_* values, so
	 * groundNames[GROUND_TYPE_SAND] is "GROUND_SAND".
	 */
	public static String[] groundNames = new String[]
	{
		"GROUND_GRAVEL","GROUND_SNOW","GROUND_SAND"	
	};
	/**
	 * Length in metres, shown with an "m" suffix; for example, track 1 yields "1545m".
	 */
	public static int[] trackLength = new int[]
	{
		1625,1545,1600,1600,
		1635,1545,1600,1580,
		1595,1585,1620,1640,
	};
	/**
	 * Counts 1 to 4 within each ground group of four tracks.
	 */
	public static int[] trackCheckpoints = new int[]
	{
			1,2,3,4,
			1,2,3,4,
			1,2,3,4,
	};	
	/**
	 * Each ground group shares one lvl number, with the suffixes 40, 60, 80 and 100 across its
	 * four tracks.
	 */
	public static String[] trackShapesNames = new String[]
	{
		"/map_lvl1_40.png",
		"/map_lvl1_60.png",
		"/map_lvl1_80.png",
		"/map_lvl1_100.png",

		"/map_lvl2_40.png",
		"/map_lvl2_60.png",
		"/map_lvl2_80.png",
		"/map_lvl2_100.png",
		
		"/map_lvl3_40.png",
		"/map_lvl3_60.png",
		"/map_lvl3_80.png",
		"/map_lvl3_100.png",
	};	
	/**
	 * Four tracks share one icon per group; TrackMedals also uses this array's length to wrap its
	 * country index.
	 */
	public static String[] trackIconNames = new String[]
	{
		"/ico_nepal.png",		
		"/ico_nepal.png",
		"/ico_nepal.png",
		"/ico_nepal.png",

		"/ico_india.png",		
		"/ico_india.png",
		"/ico_india.png",
		"/ico_india.png",
		
		"/ico_australia.png",		
		"/ico_australia.png",
		"/ico_australia.png",
		"/ico_australia.png",
	};	
	/**
	 * Holds a translated "TRACK_TYPE" label followed by the ground name; rebuilt in
	 * updateTrackShown.
	 */
	private String groundTrackInfo;
	/**
	 * Holds a translated "TRACK_LENGTH" label followed by the length and "m".
	 */
	private String lengthTrackInfo;

	
	private CGTexture trackIcon;
	private CGTexture trackShape;
	/**
	 * Button id of the left-hand arrow; actionSoftButton maps it to onLeftAction.
	 */
	private final int UP_ARROW_ID = 100;
	/**
	 * Button id of the right-hand arrow; actionSoftButton maps it to onRightAction.
	 */
	private final int DOWN_ARROW_ID = 101;
	/**
	 * Index of the track on display, kept in 0..NUM_TRACKS-1 by the wrap logic.
	 */
	public int currentTrackToShow = 0;
	
	private int TRACK_LENGTH[] =
	{
		800,		
		620,
		910,
		480,
		320,
		500,
		700,
		450,
		600,
		500,
		800,
		500,
		600,
		700,
		450,
		600,
		500,
		800,		
		620,
		910,
		480,
		320,
		500,
		700,
		450,
		600,
		500,
		800,
		500,
		600,
		700,
		450,
		600,
		500,
		800,		
		620,
		910,
		480,
		320,
		500,
		700,
		450,
		600,
		500,
		800,
		500,
		600,
		700,
		450,
		600,
		500		
	};
	/**
	 * The -1 start can never equal a track index, so the first updateTrackShown call always loads
	 * textures.
	 */
	private int trackIconID = -1; //used to check if current loaded texture is same as the one to be selected

	String careerTrackName;
	String overallInfo;
	private CGTexture lockedIcon;
	/**
	 * Builds the soft buttons and a mode-dependent caption, loads track 0, then places the two
	 * arrow buttons.
	 */
	public SelectTrack()
	{
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);		
		setCaptionThick(new UICaptionThick(Application.lp.getTranslatedString(Options.languageID, (SelectGameMode.selectedGameMode==3)?"TRACK_INFO":"ID_TRACK_SELECTION")));	
		updateTrackShown();

		careerTrackName = Application.lp.getTranslatedString(Options.languageID, BestScores.trackIDs[currentTrackToShow]);
		overallInfo = Application.defaultFont.encodeDynamicString((currentTrackToShow+1) + "/" + BestScores.trackIDs.length );
		
		lockedIcon = TextureManager.AddTexture("/blocked.png",false);
		
		// Vertically centres the arrows on the text bar that draw places at header height * 5/4;
		// with a 40px header that is 50 minus half the arrow height.
		int yPos = ObjectsCache.menuHeader.GetHeight() * 5/4 - ObjectsCache.scrollLeftImg.GetHeight()/2;
		// The arrows sit at the left and right edges of the base background width, centred on the
		// screen.
		int arrowLeftX = Application.screenWidth/2 - Platform.BASE_BACKGROUND_WIDTH/2;
		int arrowRightX = Application.screenWidth/2 + Platform.BASE_BACKGROUND_WIDTH/2 - ObjectsCache.scrollRightImg.GetWidth();
		UIAnimatedButtonH arrowButton = new UIAnimatedButtonH(arrowLeftX, yPos, ObjectsCache.scrollLeftImg, ObjectsCache.scrollLeftWImg, UP_ARROW_ID);
		arrowButton.setScreen(this);	
		// The two arrows get opposite animation directions.
		arrowButton.setAnimDir(1.0f);
		addButton(arrowButton);
		
		arrowButton = new UIAnimatedButtonH(arrowRightX,yPos,ObjectsCache.scrollRightImg, ObjectsCache.scrollRightWImg, DOWN_ARROW_ID);
		arrowButton.setScreen(this);
		arrowButton.setAnimDir(-1.0f);
		addButton(arrowButton);		
	}

				
	/**
	 * Only advances the inherited lifeTime counter.
	 */
	public void onUpdate(float fSeconds)
	{
      lifeTime +=fSeconds;
	}	
	
	public void draw()
	{
		// Same row the arrows were centred on in the constructor.
		int yPos = ObjectsCache.menuHeader.GetHeight() * 5/4;
		Graphic2D.DrawImage(ObjectsCache.menuTextBar,Application.screenWidth / 2,yPos,3);
		Utils.drawString(careerTrackName, Application.screenWidth / 2,yPos,3,0);
		Utils.drawString(overallInfo,Application.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH/2 - 2,ObjectsCache.menuTextBar.GetHeight() + yPos + 2,24,0);
		Graphic2D.DrawImage(trackIcon,Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/2,ObjectsCache.menuTextBar.GetHeight() + yPos,20);						
		Graphic2D.DrawImage(trackShape,Application.screenWidth/2,Application.screenHeight/2,3);
		// Draws the lock over the icon centre under the same condition that makes leftSoftButton
		// refuse to start the race: track locked and mode neither 5 nor 1.
		if(!BestScores.tracksUnlocked[currentTrackToShow] && SelectGameMode.selectedGameMode != 5 && SelectGameMode.selectedGameMode != 1)
			Graphic2D.DrawImage(lockedIcon,Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/2 + trackIcon.GetWidth()/2,yPos+ObjectsCache.menuTextBar.GetHeight() + trackIcon.GetHeight()/2,3);	

		// Info lines start at 13/20 of screen height; for example, 208 on a 320px screen.
		yPos = Application.screenHeight * 13/20;

		Utils.drawString(lengthTrackInfo,Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/2 + 2,yPos,20,0);
		// The ground line sits 1.5 font heights below the length line.
		yPos += Application.getFontByID(0).getFontHeight()*3/2;
		Utils.drawString(groundTrackInfo,Application.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/2 + 2,yPos,20,0);		
	}		
	/**
	 * Back goes to SelectGameMode in view-only mode 3 and to CarSelectionScreen otherwise.
	 */
	public boolean rightSoftButton()
	{
		if (SelectGameMode.selectedGameMode == 3)
			UIScreen.SetCurrentScreen(new SelectGameMode());
		else
			UIScreen.SetCurrentScreen(new CarSelectionScreen());
		
		return true;
	}
	
	
	
	/**
	 * Confirms the shown track; a locked track outside modes 1 and 5 is ignored, yet true is still
	 * returned.
	 */
	public boolean leftSoftButton()
	{
		if(BestScores.tracksUnlocked[currentTrackToShow] || SelectGameMode.selectedGameMode == 5 || SelectGameMode.selectedGameMode == 1)
			{
				//count down the remaining demo levels and mark the demo as expired when none are left
				if (Application.demoEnabled)
				{
					// Counts down only while the demo is level-limited and not yet expired;
					// reaching exactly zero sets the expired flag.
					if (Application.demoLevelLimited && Application.demoExpired == false)
						{
							Application.demoLevelsLeft--;						
							if(Application.demoLevelsLeft == 0)
								Application.demoExpired = true;						
						}
				}		

				Game.maxNumLaps = numLaps ;
				
					selectedTrack = currentTrackToShow;
					
					
				// Stored before the loading screen is created.
				UserData.currentTrack = selectedTrack;
				UIScreen.SetCurrentScreen(new LoadingLevelScreen());
			}
			
		return true;
	}	
	/**
	 * Highlights the left arrow; returns false if no button carries its id.
	 */
	public boolean selectUpAction()
	{
		boolean action = true;		
		UIButton button = findByID(UP_ARROW_ID);	
		
		if (button != null)
			button.setSelect(true);	
		else
			action = false;
		
		return action;
	}
	/**
	 * Highlights the right arrow; returns false if no button carries its id.
	 */
	public boolean selectDownAction()
	{
		boolean action = true;		
		UIButton button = findByID(DOWN_ARROW_ID);	
		
		if (button != null)
			button.setSelect(true);	
		else
			action = false;
		
		return action;
	}
	
	
	
	/**
	 * The superclass handles the soft buttons first; arrows react only on press (bUp false), after
	 * clearing any highlight. Release events and unknown ids return false.
	 */
	public boolean actionSoftButton(int nID, boolean bUp)
	{
		boolean action = true;	
		if(!super.actionSoftButton(nID, bUp))		
		{
			if (!bUp)
			{
				unselectAllButtons();
				if (nID == UP_ARROW_ID)				
					onLeftAction();
				else
					if (nID == DOWN_ARROW_ID)				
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
	 * Wraps forward, so track 11 goes to 0; does nothing in mode 3.
	 */
	public boolean onRightAction()
	{
		if(SelectGameMode.selectedGameMode != 3)
		{		
			currentTrackToShow++;
			if(currentTrackToShow >= NUM_TRACKS)
				currentTrackToShow = 0;
			updateTrackShown();
		}	
		
		return true;
	}
		
	/**
	 * Wraps backward, so track 0 goes to 11; does nothing in mode 3.
	 */
	public boolean onLeftAction()
	{
		if(SelectGameMode.selectedGameMode != 3)
		{
			currentTrackToShow--;
			if(currentTrackToShow<0)
				currentTrackToShow = NUM_TRACKS-1;
			updateTrackShown();		
		}
		
		return true;		
	}
	
	/**
	 * Fire acts the same as the confirm soft button.
	 */
	public boolean onFireAction()
	{
		return leftSoftButton();
	}	
	
	private void updateTrackShown()
	{
		try
		{		
			// Skips reloading when the index is unchanged.
			if(trackIconID != currentTrackToShow)
			{
				trackIconID = currentTrackToShow;
				trackShape = TextureManager.AddTexture(trackShapesNames[currentTrackToShow],false);
				trackIcon = TextureManager.AddTexture(trackIconNames[currentTrackToShow],false);	
				careerTrackName = Application.lp.getTranslatedString(Options.languageID, BestScores.trackIDs[currentTrackToShow]);
				// For index 4 this gives "5/" followed by the number of entries in
				// BestScores.trackIDs.
				overallInfo = Application.defaultFont.encodeDynamicString((currentTrackToShow+1) + "/" + BestScores.trackIDs.length );
			}
		}
		catch (Exception e)
		{
			Log.DEBUG_LOG(4, "Loading track icons failed!");
			e.printStackTrace();			
		}
		// Runs even when texture loading threw, so the text lines always match currentTrackToShow.
		lengthTrackInfo = Application.lp.getTranslatedString(Options.languageID,"TRACK_LENGTH");
		groundTrackInfo = Application.lp.getTranslatedString(Options.languageID,"TRACK_TYPE");
		lengthTrackInfo += Application.defaultFont.encodeDynamicString(""+trackLength[currentTrackToShow]+"m");
		// For track 5, groundType[5] is 1, which selects the key "GROUND_SNOW".
		groundTrackInfo += Application.lp.getTranslatedString(Options.languageID,groundNames[ groundType[currentTrackToShow] ]);
	}	
}

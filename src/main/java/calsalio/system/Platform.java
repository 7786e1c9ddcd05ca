package calsalio.system;

/**
 * This class contains all customized settings and parameters for target platform.
 */
public class Platform {

	// ================== [All platforms common] ==============
	public static String folderPath = "480x320";
	
	// Time offset Y from the top of the window
	public static int HUD_TIME_YOFFSET = 40;
	
	// Map 2D window size
	public static int MAP2D_WIDTH = 64;	
	public static int MAP2D_HEIGHT = 64;	
					
	public static int DAMAGE_TRIANGLE_OFFSET = -2;
			
	public static int RESULTS_WINDOWS_HEIGHT = 210;
			
	public static String smallRedFont = "/f1_font_ingame.fte";
			
	public static String digitsFont = "/speed_digits_240x320.fte";

	public static int CAREER_LIST_AREA_HEIGHT = 75;

	// Frame margins
	public static int WND_FRAME_MARGIN_LEFT = 0;
	public static int WND_FRAME_MARGIN_RIGHT = 0;
	public static int WND_FRAME_MARGIN_TOP = 0;
	public static int WND_FRAME_MARGIN_BOTTOM = 0;

	// General flags
    public static boolean VIBRATIONS_SUPPORTED = true;
    public static boolean GFX_SUPPORTED = true;
    public static boolean FLARES_SUPPORTED = true;
    public static boolean SHADOWS_SUPPORTED = true;
    public static boolean SMOKES_SUPPORTED = false;
    public static boolean INGAMESOUNDS_SUPPORTED = true;		

    // Soft buttons keycodes
    public static int LEFT_SB = -6;
    public static int RIGHT_SB = -7;
	
    // Virtual keys offsets for kers/wing
    public static int VIRT_KEY_KERS_X = 500;
    public static int VIRT_KEY_KERS_Y = 260;
    public static int VIRT_KEY_WING_X = 570;
    public static int VIRT_KEY_WING_Y = 260;
    
	// Tick counter
	public static long tickTime = 0;
    
    // Rain and snow particlesCount
    public static int MAX_RAIN_SNOW_PARTICLES = 120;

    // Background types
    public static int BACKGROUND_NONE = 0;
    public static int BACKGROUND_SKYBOX3D = 1;
    public static int BACKGROUND_GRADIENT = 2;
    public static int BACKGROUND_MAP2D = 3;
    public static int BACKGROUND_2DIMAGE = 4;
	
	// Default font source file
	public static String defaultFont = "/kimberly.fte";
	public static String defaultFontBitmap = "/kimberly.png";
	public static int defaultFontSpacing = -4;
	public static int defaultFontTopOffset = 0;
	public static int defaultFontBottomOffset = -14;
	public static int defaultFontVCenterOffset = -6;
	public static float defaultFontScale = 1.0f;

	// UI Windows margins
	public static int WND_MARGIN_LEFT = 0;
	public static int WND_MARGIN_RIGHT = 0;
	public static int WND_MARGIN_TOP = 0;
	public static int WND_MARGIN_BOTTOM = 0;
	
	// Window caption text margins
	public static int WND_CAPTION_TEXT_X_OFFSET = 6;
	public static int WND_CAPTION_TEXT_Y_OFFSET = -2;

	// Constants used for resizing (scrolls, etc)
	public static int HSCROLLS_OFFSET = 0;
	public static int VSCROLLBARS_WIDTH = 20;
	
	/**
	 * Half of the 64x64 2D map size (64 / 2 = 32). These do not follow MAP2D_WIDTH or MAP2D_HEIGHT
	 * if those change.
	 */
	public static int MAP_CENTER_X = 32;
	public static int MAP_CENTER_Y = 32;
	
	// Offset Y for 2D Level map
	public static int LEVEL2D_MAP_OFF_Y = 50;
	
	// 3D Menu footer and header cell size defines
	public static int MENU_3D_FOOTER_WIDTH = 23;
	
	// Default background type
    public static int BACKGROUND_TYPE = BACKGROUND_MAP2D;

    public static int DRAW_DISTANCE = 5;
    
    // Softbuttons Offset
    public static int SB_Y_OFFSET_LANDSCAPE = 24;
    public static int SB_Y_OFFSET_LANDSCAPE2 = 40;
    public static int SB_X_OFFSET = 2;
    public static int SB_Y_OFFSET = 0;

	// Keycode for Delete button
	public static int DELETE_KEY_CODE = -8;
	
	// Base display width and height used for scaling
	public static int BASE_DISPLAY_WIDTH = 480;
	public static int BASE_DISPLAY_HEIGHT = 320;

	// same constants for backgrounds (for scaling)
	public static int BASE_BACKGROUND_WIDTH = 400;
	/**
	 * In this profile the background width (400) differs from the display width (480), so
	 * background and display scaling differ horizontally. In the other profiles the two pairs are
	 * equal.
	 */
	public static int BASE_BACKGROUND_HEIGHT = 320;
		
	// for menu !
	public static int MENU_NUM_GAME_TITLE_STRIPS = 11;
	/**
	 * Evaluates to 0. The shift form only shows where the red, green and blue bytes would go.
	 */
	public static int MENU_DARK_GREY_COLOR =  (0<<16)|(0<<8)|0;
	/**
	 * The literal has its top bit set, so as an int it is negative, and the top byte is 0xFF,
	 * unlike BACKGROUND_COLOR, whose top byte is zero.
	 */
	public static int MENU_BRIGHT_GREY_COLOR =  0xFF8E8C81;
	
	public static int MENU_FOOTER_HEIGHT = 73;
	public static int MENU_WINDOW_AREA_HEIGHT = 155;
	public static int UI_LIST_ITEMS_SPACING = 28;
	
	/**
	 * Copies the value once, when the class initializes. Later changes to UI_LIST_ITEMS_SPACING do
	 * not carry over unless the field is assigned again.
	 */
	public static int TOUCH_CELL_SIZE = UI_LIST_ITEMS_SPACING;
	
	public static int TACHOMETER_OFFSET_X = 0;
	public static int TACHOMETER_OFFSET_Y = 0;
	
	public static int SNOW_DROP_SIZE = 2;
	
	public static int DEFAULT_TEXTBOX_X = 5;
	public static int DEFAULT_TEXTBOX_Y = 80;
	/**
	 * The box ends at Y + H = 80 + 170 = 250, inside the 320 base height. The smaller profile uses
	 * 40 + 145 = 185 of 240, and the larger one 140 + 200 = 340 of 480.
	 */
	public static int DEFAULT_TEXTBOX_H = 170;
	
	// Delta step time in milliseconds
	public static long STEP_DELTA_TIME_IN_MS = 0;
	
	// Some extra offset for the text in the  full screen buttons
	public static int BUTTON_TEXT_DY = 4;
	
	// Default background color
	public static int BACKGROUND_COLOR = 0x00FFFFFF;

	// Virtual keys offsets
	public static int VIRT_KEY_LR_X = 25;
    public static int VIRT_KEY_LR_Y = 170;
    public static int VIRT_KEY_DOWN_X = 78;
    public static int VIRT_KEY_DOWN_Y = 220;
    public static int VIRT_KEY_UP_X = 175;
    public static int VIRT_KEY_UP_Y = 100;	    
	
	
	// Custom functions to setup different display resolutions
	public static void Set320x240() {

		// Each profile overwrites the shared static fields, so the last Set call wins. Each call
		// also resets tickTime to 0, so switching profiles mid-run restarts the tick counter.
		folderPath = "320x240";

		MAP2D_WIDTH = 64;   
		MAP2D_HEIGHT = 64;
		
		DAMAGE_TRIANGLE_OFFSET = -2;
		RESULTS_WINDOWS_HEIGHT = 210;
		smallRedFont = "/f1_font_ingame.fte";
		digitsFont = "/speed_digits_240x320.fte";
		
		CAREER_LIST_AREA_HEIGHT = 75;

		// Frame margins
		WND_FRAME_MARGIN_LEFT = 0;
		WND_FRAME_MARGIN_RIGHT = 0;
		WND_FRAME_MARGIN_TOP = 0;
		WND_FRAME_MARGIN_BOTTOM = 0;

		// General flags
		VIBRATIONS_SUPPORTED = true;
		GFX_SUPPORTED = true;
		FLARES_SUPPORTED = true;
		SHADOWS_SUPPORTED = true;
		SMOKES_SUPPORTED =  false;
		INGAMESOUNDS_SUPPORTED = true;

		// Soft buttons keycodes
		LEFT_SB = -6;
		RIGHT_SB = -7;
		
		// Virtual keys offsets for kers/wing
		VIRT_KEY_KERS_X = 500;
		VIRT_KEY_KERS_Y = 260;
		VIRT_KEY_WING_X = 570;
		VIRT_KEY_WING_Y = 260;

		// Virtual keys offsets
		VIRT_KEY_LR_X = 25;
		// Every virtual key here sits 50 pixels higher than in the 480x320 profile (120 vs 170,
		// 170 vs 220, 50 vs 100), while X offsets are unchanged.
		VIRT_KEY_LR_Y = 120;
		VIRT_KEY_DOWN_X = 78;
		VIRT_KEY_DOWN_Y = 170;
		VIRT_KEY_UP_X = 175;
		VIRT_KEY_UP_Y = 50;
		
		// Tick counter
		tickTime = 0;
		
		// Rain and snow particlesCount
		MAX_RAIN_SNOW_PARTICLES = 120;

		// Background types
		BACKGROUND_NONE = 0;
		BACKGROUND_SKYBOX3D = 1;
		BACKGROUND_GRADIENT = 2;
		BACKGROUND_MAP2D = 3;
		BACKGROUND_2DIMAGE = 4;
		
		// Default font source file
		defaultFont = "/font_off_road2.fte";
		defaultFontBitmap = "/font_off_road2.png";
		defaultFontSpacing = -4;
		defaultFontTopOffset = 0;
		defaultFontBottomOffset = -14;
		defaultFontVCenterOffset = -6;
		defaultFontScale = 1.0f;

		// UI Windows margins
		WND_MARGIN_LEFT = 0;
		WND_MARGIN_RIGHT = 0;
		WND_MARGIN_TOP = 0;
		WND_MARGIN_BOTTOM = 0;
		
		// Window caption text margins
		WND_CAPTION_TEXT_X_OFFSET = 6;
		WND_CAPTION_TEXT_Y_OFFSET = -2;

		// Constants used for resizing (scrolls, etc)
		HSCROLLS_OFFSET = 0;
		VSCROLLBARS_WIDTH = 20;
		
		MAP_CENTER_X = 32;
		MAP_CENTER_Y = 32;
		
		// Offset Y for 2D Level map
		LEVEL2D_MAP_OFF_Y = 50;
		
		// 3D Menu footer and header cell size defines
		MENU_3D_FOOTER_WIDTH = 23;
		
	    // Copies the current value of BACKGROUND_MAP2D, so the background type constants must be
	    // assigned before this line.
	    BACKGROUND_TYPE = BACKGROUND_MAP2D;

		DRAW_DISTANCE = 5;

		// Softbuttons Offset
		SB_Y_OFFSET_LANDSCAPE = 24;
		SB_Y_OFFSET_LANDSCAPE2 = 40;
		SB_X_OFFSET = 2;
		SB_Y_OFFSET = 0;

        // Keycode for Delete button
		DELETE_KEY_CODE = -8;
			
		// Base display width and height used for scaling
		BASE_DISPLAY_WIDTH = 320;
		BASE_DISPLAY_HEIGHT = 240;

		// same constants for backgrounds (for scaling)
		BASE_BACKGROUND_WIDTH = 320;
		BASE_BACKGROUND_HEIGHT = 240;
			
		// for menu!
		MENU_NUM_GAME_TITLE_STRIPS = 11;
		MENU_DARK_GREY_COLOR =  (0<<16)|(0<<8)|0;
		MENU_BRIGHT_GREY_COLOR =  0xFF8E8C81;
		
		MENU_FOOTER_HEIGHT = 45;
		MENU_WINDOW_AREA_HEIGHT = 120;
		UI_LIST_ITEMS_SPACING = 20;
		
		// A fixed 28 rather than the list spacing, so touch cells here are larger than list rows
		// (28 vs 20).
		TOUCH_CELL_SIZE = 28;
		
		TACHOMETER_OFFSET_X = 0;
		TACHOMETER_OFFSET_Y = 0;
		
		SNOW_DROP_SIZE = 2;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 40;
		DEFAULT_TEXTBOX_H = 145;
		
		// Delta step time in milliseconds
		STEP_DELTA_TIME_IN_MS = 0;
		
		// Some extra offset for the text in the  full screen buttons
		BUTTON_TEXT_DY = 4;	
		
		// Default background color
		BACKGROUND_COLOR = 0x00FFFFFF;
	}

	/**
	 * Reassigns every field to the same value as its initializer, so calling this restores the
	 * defaults after another profile has been applied. HUD_TIME_YOFFSET is never reassigned by any
	 * profile and stays at 40 in all of them.
	 */
	public static void Set480x320() {

		folderPath = "480x320";

		MAP2D_WIDTH = 64;   
		MAP2D_HEIGHT = 64;
		
		DAMAGE_TRIANGLE_OFFSET = -2;
		RESULTS_WINDOWS_HEIGHT = 210;
		smallRedFont = "/f1_font_ingame.fte";
		digitsFont = "/speed_digits_240x320.fte";
		
		CAREER_LIST_AREA_HEIGHT = 75;

		// Frame margins
		WND_FRAME_MARGIN_LEFT = 0;
		WND_FRAME_MARGIN_RIGHT = 0;
		WND_FRAME_MARGIN_TOP = 0;
		WND_FRAME_MARGIN_BOTTOM = 0;

		// General flags
		VIBRATIONS_SUPPORTED = true;
		GFX_SUPPORTED = true;
		FLARES_SUPPORTED = true;
		SHADOWS_SUPPORTED = true;
		SMOKES_SUPPORTED =  false;
		INGAMESOUNDS_SUPPORTED = true;

		// Soft buttons keycodes
		LEFT_SB = -6;
		RIGHT_SB = -7;
		
		// Virtual keys offsets for kers/wing
		VIRT_KEY_KERS_X = 500;
		VIRT_KEY_KERS_Y = 260;
		VIRT_KEY_WING_X = 570;
		VIRT_KEY_WING_Y = 260;
		
		// Tick counter
		tickTime = 0;
		
		// Rain and snow particlesCount
		MAX_RAIN_SNOW_PARTICLES = 120;

		// Background types
		BACKGROUND_NONE = 0;
		BACKGROUND_SKYBOX3D = 1;
		BACKGROUND_GRADIENT = 2;
		BACKGROUND_MAP2D = 3;
		BACKGROUND_2DIMAGE = 4;
		
		// Default font source file
		defaultFont = "/kimberly.fte";
		defaultFontBitmap = "/kimberly.png";
		defaultFontSpacing = -4;
		defaultFontTopOffset = 0;
		defaultFontBottomOffset = -14;
		defaultFontVCenterOffset = -6;
		defaultFontScale = 1.0f;

		// UI Windows margins
		WND_MARGIN_LEFT = 0;
		WND_MARGIN_RIGHT = 0;
		WND_MARGIN_TOP = 0;
		WND_MARGIN_BOTTOM = 0;
		
		// Window caption text margins
		WND_CAPTION_TEXT_X_OFFSET = 6;
		WND_CAPTION_TEXT_Y_OFFSET = -2;

		// Constants used for resizing (scrolls, etc)
		HSCROLLS_OFFSET = 0;
		VSCROLLBARS_WIDTH = 20;
		
		MAP_CENTER_X = 32;
		MAP_CENTER_Y = 32;
		
		// Offset Y for 2D Level map
		LEVEL2D_MAP_OFF_Y = 50;
		
		// 3D Menu footer and header cell size defines
		MENU_3D_FOOTER_WIDTH = 23;
		
	    BACKGROUND_TYPE = BACKGROUND_MAP2D;

		DRAW_DISTANCE = 5;

		// Softbuttons Offset
		SB_Y_OFFSET_LANDSCAPE = 24;
		SB_Y_OFFSET_LANDSCAPE2 = 40;
		SB_X_OFFSET = 2;
		SB_Y_OFFSET = 0;

        // Keycode for Delete button
		DELETE_KEY_CODE = -8;
			
		// Base display width and height used for scaling
		BASE_DISPLAY_WIDTH = 480;
		BASE_DISPLAY_HEIGHT = 320;

		// same constants for backgrounds (for scaling)
		BASE_BACKGROUND_WIDTH = 400;
		BASE_BACKGROUND_HEIGHT = 320;
			
		// for menu!
		MENU_NUM_GAME_TITLE_STRIPS = 11;
		MENU_DARK_GREY_COLOR =  (0<<16)|(0<<8)|0;
		MENU_BRIGHT_GREY_COLOR =  0xFF8E8C81;
		
		MENU_FOOTER_HEIGHT = 73;
		MENU_WINDOW_AREA_HEIGHT = 155;
		UI_LIST_ITEMS_SPACING = 28;
		
		// Must follow the UI_LIST_ITEMS_SPACING assignment above, or it would pick up the spacing
		// left by the previously applied profile.
		TOUCH_CELL_SIZE = UI_LIST_ITEMS_SPACING;
		
		TACHOMETER_OFFSET_X = 0;
		TACHOMETER_OFFSET_Y = 0;
		
		SNOW_DROP_SIZE = 2;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 80;
		DEFAULT_TEXTBOX_H = 170;
		
		// Delta step time in milliseconds
		STEP_DELTA_TIME_IN_MS = 0;
		
		// Some extra offset for the text in the  full screen buttons
		BUTTON_TEXT_DY = 4;	
		
		// Default background color
		BACKGROUND_COLOR = 0x00FFFFFF;
		
		// Virtual keys offsets
		VIRT_KEY_LR_X = 25;
	    VIRT_KEY_LR_Y = 170;
	    VIRT_KEY_DOWN_X = 78;
	    VIRT_KEY_DOWN_Y = 220;
	    VIRT_KEY_UP_X = 175;
	    VIRT_KEY_UP_Y = 100;	    
	}

	/**
	 * Changes nothing. Whatever the previous Set call or the field initializers left stays in
	 * effect.
	 */
	public static void Set640x360() {
				
	}
	
	/**
	 * The 800x480 layout scales the menu and list heights up (footer 100, window area 200, spacing
	 * 40). TOUCH_CELL_SIZE stays at 28 and the digits font keeps its 240x320 file.
	 */
	public static void Set800x480() {

		folderPath = "800x480";

		MAP2D_WIDTH = 64;   
		MAP2D_HEIGHT = 64;
		
		DAMAGE_TRIANGLE_OFFSET = -2;
		RESULTS_WINDOWS_HEIGHT = 210;
		smallRedFont = "/f1_font_ingame.fte";
		digitsFont = "/speed_digits_240x320.fte";
		
		CAREER_LIST_AREA_HEIGHT = 75;

		// Frame margins
		WND_FRAME_MARGIN_LEFT = 0;
		WND_FRAME_MARGIN_RIGHT = 0;
		WND_FRAME_MARGIN_TOP = 0;
		WND_FRAME_MARGIN_BOTTOM = 0;

		// General flags
		VIBRATIONS_SUPPORTED = true;
		GFX_SUPPORTED = true;
		FLARES_SUPPORTED = true;
		SHADOWS_SUPPORTED = true;
		SMOKES_SUPPORTED =  false;
		INGAMESOUNDS_SUPPORTED = true;

		// Soft buttons keycodes
		LEFT_SB = -6;
		RIGHT_SB = -7;
		
		// Virtual keys offsets for kers/wing
		VIRT_KEY_KERS_X = 500;
		VIRT_KEY_KERS_Y = 260;
		VIRT_KEY_WING_X = 570;
		VIRT_KEY_WING_Y = 260;
		
		// Tick counter
		tickTime = 0;
		
		// Rain and snow particlesCount
		MAX_RAIN_SNOW_PARTICLES = 120;

		// Background types
		BACKGROUND_NONE = 0;
		BACKGROUND_SKYBOX3D = 1;
		BACKGROUND_GRADIENT = 2;
		BACKGROUND_MAP2D = 3;
		BACKGROUND_2DIMAGE = 4;
		
		// Default font source file
		defaultFont = "/kimberly_308.fte";
		defaultFontBitmap = "/kimberly_308.png";
		defaultFontSpacing = -4;
		defaultFontTopOffset = 0;
		defaultFontBottomOffset = -14;
		defaultFontVCenterOffset = -6;
		defaultFontScale = 1.0f;

		// UI Windows margins
		WND_MARGIN_LEFT = 0;
		WND_MARGIN_RIGHT = 0;
		WND_MARGIN_TOP = 0;
		WND_MARGIN_BOTTOM = 0;
		
		// Window caption text margins
		WND_CAPTION_TEXT_X_OFFSET = 6;
		WND_CAPTION_TEXT_Y_OFFSET = -2;

		// Constants used for resizing (scrolls, etc)
		HSCROLLS_OFFSET = 0;
		VSCROLLBARS_WIDTH = 20;
		
		MAP_CENTER_X = 32;
		MAP_CENTER_Y = 32;
		
		// Offset Y for 2D Level map
		LEVEL2D_MAP_OFF_Y = 50;
		
		// 3D Menu footer and header cell size defines
		MENU_3D_FOOTER_WIDTH = 23;
		
	    BACKGROUND_TYPE = BACKGROUND_MAP2D;

		DRAW_DISTANCE = 5;

		// Softbuttons Offset
		SB_Y_OFFSET_LANDSCAPE = 24;
		SB_Y_OFFSET_LANDSCAPE2 = 40;
		SB_X_OFFSET = 2;
		SB_Y_OFFSET = 0;

        // Keycode for Delete button
		DELETE_KEY_CODE = -8;
			
		// Base display width and height used for scaling
		BASE_DISPLAY_WIDTH = 800;
		BASE_DISPLAY_HEIGHT = 480;

		// same constants for backgrounds (for scaling)
		BASE_BACKGROUND_WIDTH = 800;
		BASE_BACKGROUND_HEIGHT = 480;
			
		// for menu!
		MENU_NUM_GAME_TITLE_STRIPS = 11;
		MENU_DARK_GREY_COLOR =  (0<<16)|(0<<8)|0;
		MENU_BRIGHT_GREY_COLOR =  0xFF8E8C81;
		
		MENU_FOOTER_HEIGHT = 100;
		MENU_WINDOW_AREA_HEIGHT = 200;
		UI_LIST_ITEMS_SPACING = 40;
		
		// A fixed 28 rather than the list spacing, so touch cells here are smaller than list rows
		// (28 vs 40).
		TOUCH_CELL_SIZE = 28;
		
		TACHOMETER_OFFSET_X = 0;
		TACHOMETER_OFFSET_Y = 0;
		
		SNOW_DROP_SIZE = 2;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 140;
		DEFAULT_TEXTBOX_H = 200;
		
		// Delta step time in milliseconds
		STEP_DELTA_TIME_IN_MS = 0;
		
		// Some extra offset for the text in the  full screen buttons
		BUTTON_TEXT_DY = 4;	
		
		// Default background color
		BACKGROUND_COLOR = 0x00FFFFFF;
		
		// Virtual keys offsets
		VIRT_KEY_LR_X = 25;
	    VIRT_KEY_LR_Y = 170;
	    VIRT_KEY_DOWN_X = 88;
	    VIRT_KEY_DOWN_Y = 280;
	    VIRT_KEY_UP_X = 175;
	    VIRT_KEY_UP_Y = 100;	    
	}	
}

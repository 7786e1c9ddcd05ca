/*
 * Text box that passes each constructor through to UITextBox and paints the same backdrop as
 * MainScreen: a white fill, the footer at bottom center and the grid at top-left.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;

public class MainTextBox extends UITextBox {

    /**
     * Full form with font, background flag and next screen; the shorter forms leave those to
     * UITextBox's own constructors.
     */
    public MainTextBox(int posX, int posY, int posW, int posH,
                       boolean _scrollable, int _fontID, boolean _hasBackground, UIScreen nextScreen) {

        super(posX, posY, posW, posH, _scrollable,_fontID, _hasBackground, nextScreen);
    }

    public MainTextBox(int posX, int posY, int posW, int posH, boolean _scrollable) {
        super(posX, posY, posW, posH, _scrollable);
    }

    public MainTextBox(int posX, int posY, int posW, int posH, boolean _scrollable, UIScreen nextScreen) {
    	
    	super(posX, posY, posW, posH, _scrollable, nextScreen);
    }

    public void drawWindowBackground( ) {
    	
    	// Paint order matters: the fill clears the whole screen before the footer and grid images
    	// are laid over it.
    	Graphic2D.SetColor(0xffffffff);
    	Graphic2D.FillRect(0,0,Application.screenWidth,Application.screenHeight);
    	
    	// anchor 33: horizontal center, bottom
    	Graphic2D.DrawImage(ObjectsCache.menuFooterImage, Application.screenWidth/2, Application.screenHeight, 33);
    	
    	// anchor 20: left, top
		Graphic2D.DrawImage(ObjectsCache.menuBackgroundGrid,0,0,20);
               
    }

    public void drawWindowForeground( ) {

    }

}

/*
 * Screen base that paints the standard menu backdrop: a white full-screen fill, the footer image
 * anchored at bottom center, and the background grid at the top-left corner.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;

public class MainScreen extends UIScreen {
	
	
	// flags telling whether each element is drawn
	protected boolean drawTop = true;
	protected boolean drawBottom = true;
	protected boolean drawTitle = true;
	
	
	
    public void drawWindowBackground( ) {

    	// The white fill goes first so both images draw over it; the grid is drawn last, so it
    	// covers the footer wherever the two overlap.
    	Graphic2D.SetColor(0xffffffff);
    	Graphic2D.FillRect(0,0,Application.screenWidth,Application.screenHeight);
    	
    	// anchor 33: horizontal center, bottom
    	Graphic2D.DrawImage(ObjectsCache.menuFooterImage, Application.screenWidth/2, Application.screenHeight, 33);
    	
    	// anchor 20: left, top
		Graphic2D.DrawImage(ObjectsCache.menuBackgroundGrid,0,0,20);
        
    }
    
    public void drawWindowForeground( ) {
    	
		
    	
    }

    public void draw(){}

    public void setDrawTop(boolean isTop) {
        drawTop = isTop;
    }

    public void setDrawBottom(boolean isBottom) {
        drawBottom = isBottom;
    }

    public void setDrawTitle(boolean isTitle) {
        drawTitle = isTitle;
    }
    
   
    
}

/*
 * Window caption that draws the menu header image centred at the top of the screen, with the
 * caption text placed against the right edge over a filled strip sized to the text; its reported
 * height is the header image height.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.Utils;
import calsalio.core_gui.UIWindowCaption;
import calsalio.graphic2d.Graphic2D;
import calsalio.system.ObjectsCache;
import calsalio.system.Platform;

public class UICaptionThick implements UIWindowCaption
{	
	private String caption;

	public UICaptionThick(String caption)
	{
		this.caption = caption;
	}
	
	public int getHeight()
	{
		return ObjectsCache.menuHeader.GetHeight();
	}
	
	public void draw()
	{
		// Resets the clip to the full screen so the header is never cut by an earlier clip.
		Graphic2D.SetClip(0, 0, Application.screenWidth, Application.screenHeight);
		Graphic2D.DrawImage(ObjectsCache.menuHeader,Application.screenWidth / 2,0,17);
		int w =  Utils.stringWidth(caption, 0);
		Graphic2D.SetColor(-1);
		// The strip is w+1 wide, flush with the right screen edge and one font height tall.
		Graphic2D.FillRect(Application.screenWidth - w - 1, 0, w + 1, Application.defaultFont.getFontHeight());
		Application.defaultFont.drawString(caption, Application.screenWidth - Platform.WND_CAPTION_TEXT_X_OFFSET, -Platform.WND_CAPTION_TEXT_Y_OFFSET, 24);
	}

	@Override
	public void update(float tick)
	{
		
	}	
	public void currentItemChanged(int item){}
}

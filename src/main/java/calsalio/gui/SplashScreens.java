/*
 * Shows each startup image full screen over its background colour. It moves to the next image
 * after SPLASH_TIME_INTERVAL seconds, on a key release or on a touch press. With a single image,
 * the first advance ends the sequence: the texture is deleted, the current screen is cleared and
 * Application.showLoadingSplash is called.
 */
package calsalio.gui;

import calsalio.core.Application;
import calsalio.core.KeyCommand;
import calsalio.core.TouchCommand;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

/**
 * Shows the startup splash images
 *
 */
public class SplashScreens extends UIScreen
{
	private static final float SPLASH_TIME_INTERVAL =  3.0f;
	
	/**
	 * Parallel to backgroundColors; both are indexed by currentSplash.
	 */
	private CGTexture[] images = new CGTexture[1];
	private int[] backgroundColors = new int[]{-1};
	float time = 0.0f;
	private int currentSplash;
	
	public SplashScreens()
	{
		images[0] = TextureManager.AddTexture("/logo1.png");
		time = 0.0f;
		currentSplash = 0;
		
	}
	
	/**
	 * Empty, so draw alone paints the screen.
	 */
	public void drawWindowBackground()
	{
		
	}
	
	public void drawWindowForeground()
	{
		
	}
	
	public void draw()
	{		
		Graphic2D.SetColor(backgroundColors[currentSplash]);
		Graphic2D.FillRect(0,0,Application.screenWidth,Application.screenHeight);		
		if(images[currentSplash]!= null)
			Graphic2D.DrawImage(images[currentSplash],Application.screenWidth /2, Application.screenHeight /2,3);		
	}
	
	public boolean keyEvent(KeyCommand event)
   {
		// Advances on key release, not on press; every key event is reported as handled.
		if (!event.pressed)
		{
		  time = 0.0f;
		  currentSplash++;
		  // Past the last image, the same close sequence runs as in the touch and timer paths.
		  if(currentSplash >= images.length)
		  {
			readyForClose = true;	
			
			if(images[0] != null)
				TextureManager.DeleteTexture(images[0]);
			
			UIScreen.SetCurrentScreen(null);
			Application.showLoadingSplash();
		  }
		}
		return true;
   }
	
	public boolean keyTouchEvent(TouchCommand command)
	{
		boolean handled = true;
		// Only a press advances; other touch events return false so they stay unhandled.
		if(command.onPressed)
		{
			time = 0.0f;
			currentSplash++;
			if(currentSplash >= images.length)
			{
				readyForClose = true;	
				
				if(images[0] != null)
					TextureManager.DeleteTexture(images[0]);
				
				UIScreen.SetCurrentScreen(null);
				Application.showLoadingSplash();			
			}
		}
		else
			handled = false;	
		
		return handled;
	}
	
	public void onUpdate(float fSeconds)
	{
		time += fSeconds;
		// Strictly greater, so the advance happens on the first update after three seconds have
		// elapsed.
		if(time > SPLASH_TIME_INTERVAL)
		{
			time = 0.0f;
			currentSplash++;
			if(currentSplash >= images.length)
			{
				readyForClose = true;	
				
				if(images[0] != null)
					TextureManager.DeleteTexture(images[0]);
				
				UIScreen.SetCurrentScreen(null);
				Application.showLoadingSplash();
			}
		}
	}
	

}

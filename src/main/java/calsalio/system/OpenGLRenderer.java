/*
 * Acts as both the GLSurfaceView and its own renderer. The constructor sets up the application,
 * the sound, the configuration and the stored championship before any GL call. On the GL thread it
 * keeps the GL11 handle, sets up textures when the surface is created, picks a Platform size
 * profile from the surface height and runs one canvas frame per draw. Key and touch events are
 * translated and passed to the same canvas.
 */
package calsalio.system;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import calsalio.core.AppCanvas;
import calsalio.core.Application;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.gui.CareerScreen;
import calsalio.gui.SplashScreens;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The game's view: it creates the application core, runs a frame of the app canvas for each GL
 * frame and hands key and touch input to it.
 */
public class OpenGLRenderer extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * Static so other drawing code can reach the GL context; it stays null until the surface is
	 * created.
	 */
	public static GL11 GL = null;

	public OpenGLRenderer(Context context) {
		super(context);
		// setRenderer starts GLSurfaceView's render thread, so the surface and draw callbacks run
		// on that thread while the key and touch handlers run on the UI thread.
		setRenderer(this);
		setFocusable(true);
		setFocusableInTouchMode(true);

		// The new instance is not kept here; canvas() reaches the application through
		// SysApplication.getApplication.
		new SysApplication();
		Application.Midlet_Version = SysApplication.App_Version;
		Application.soundEngine = new SoundEngine();
		Application.soundEngine.initialize();
		Application.readConfiguration();
		CareerScreen.readFromStore();
	}

	private AppCanvas canvas() {
		return SysApplication.getApplication().gameCanvas;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GL = (GL11) gl;
		// Called again each time the EGL context is recreated, so TextureManager.Init runs for
		// every new context.
		TextureManager.Init();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Application.screenWidth = width;
		Application.screenHeight = height;
		// Picks the largest profile the height reaches: a height of 400 picks 640x360, and 300
		// picks 320x240.
		if (height >= 480)
			Platform.Set800x480();
		else if (height >= 360)
			Platform.Set640x360();
		else if (height >= 320)
			Platform.Set480x320();
		else
			Platform.Set320x240();
		Graphic2D.Prepare2DView(width, height);
		Graphic2D.SetClip(0, 0, width, height);
		// The null check keeps a later surface change, such as a rotation, from sending the game
		// back to the splash screens.
		if (UIScreen.GetCurrentScreen() == null)
			UIScreen.SetCurrentScreen(new SplashScreens());
	}

	public void onDrawFrame(GL10 gl) {
		canvas().frame();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A code of 0 means the game does not map this key, so the view's default handling gets
		// it.
		int code = AppCanvas.toScreenKeyCode(keyCode, event);
		if (code == 0)
			return super.onKeyDown(keyCode, event);
		canvas().keyCommand(true, code);
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int code = AppCanvas.toScreenKeyCode(keyCode, event);
		if (code == 0)
			return super.onKeyUp(keyCode, event);
		canvas().keyCommand(false, code);
		return true;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Only the first finger down and the last finger up are passed on; moves and extra
		// pointers are consumed but ignored.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
			canvas().touchCommand(action == MotionEvent.ACTION_DOWN, (int) event.getX(), (int) event.getY());
		return true;
	}
}

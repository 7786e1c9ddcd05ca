package calsalio.urc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import calsalio.core.Application;
import calsalio.system.OpenGLRenderer;

public class AppActivity extends Activity {
	OpenGLRenderer renderer;
	PowerManager.WakeLock wakeLock;
	public static AppActivity instance = null;
	public static Context context = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "sample-user - games.example", Toast.LENGTH_LONG)
				.show();

		// Set before anything else so code reading AppActivity.context, such as SoundEngine and
		// vibrate, can reach it.
		AppActivity.context = this;
		AppActivity.instance = this;
		super.onCreate(savedInstanceState);
		try {
			PowerManager pm = (PowerManager) getSystemService(Activity.POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP, "FRLock");
			// Not reference counted, so one release() in onPause or onDestroy frees it, and
			// onResume takes it again. If acquiring fails, wakeLock may stay null, which they check.
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// set our renderer to be the main renderer with
		// the current activity context
		renderer = new OpenGLRenderer(this);
		setContentView(renderer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wakeLock != null)
			wakeLock.acquire();
		renderer.onResume();
		Application.resumeApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The screen is kept on only while the game is in front.
		if (wakeLock != null)
			wakeLock.release();
		renderer.onPause();
		Application.pauseApp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wakeLock != null)
			wakeLock.release();
		// Ends the process, so static fields such as instance and context start fresh on the next
		// launch.
		System.exit(0);
	}
}

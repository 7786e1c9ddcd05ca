/*
 * Holds the app-wide singleton that owns the AppCanvas, along with static helpers for vibration
 * and typed property lookup. The constructor sets the static instance and App_Version, so
 * getApplication returns null until an instance has been built. Every check*Property method reads
 * through getProperty, which yields null, so each returns its defaultValue.
 */
package calsalio.system;

import android.content.Context;
import android.os.Vibrator;

import calsalio.core.AppCanvas;
import calsalio.core.Log;
import calsalio.urc.AppActivity;

public class SysApplication {
 public static String App_Version = null;

 public static SysApplication instance = null;
 public AppCanvas gameCanvas = null;

 public static SysApplication getApplication() {
  return instance;
 }

 public SysApplication() {
  SysApplication.App_Version = "1.0";
  instance = this;
  this.gameCanvas = new AppCanvas();
 }

 public void startGameTimer() {
 }

 /**
  * vibrateCount is the duration in milliseconds passed to Vibrator. Nothing happens when the
  * Vibration option is off or the service is missing.
  */
 public static void vibrate(int vibrateCount) {
  Log.DEBUG_LOG(2,"Application.vibrate");
	
  if (Options.Vibration)
  {
	  Vibrator vibrator = (Vibrator)AppActivity.context.getSystemService(Context.VIBRATOR_SERVICE);
	  if (vibrator != null)
	  {
		  vibrator.vibrate(vibrateCount);
	  }
  }
 }

 public void startApp() {
 }

 public void pauseApp() {
 }

 public void destroyApp(boolean b) {
 }

 /**
  * Only the exact, case-sensitive string "true" gives true, and any other non-null value gives
  * false.
  */
 public boolean checkBooleanProperty(String key, boolean defaultValue) {
  String value = getProperty(key);
  if (value != null) {
   if (value.compareTo("true") == 0) {
    defaultValue = true;
   } else {
    defaultValue = false;
   }
  }
  return defaultValue;
 }

 /**
  * A non-numeric value throws NumberFormatException from parseInt instead of falling back to the
  * default.
  */
 public int checkIntegerProperty(String key, int defaultValue) {
  String value = getProperty(key);
  if (value != null) {
   defaultValue = Integer.parseInt(value);
  }
  return defaultValue;
 }

 public String checkStringProperty(String key, String defaultValue) {
  String value = getProperty(key);
  if (value != null) {
   defaultValue = value;
  }
  return defaultValue;
 }

 /**
  * Application properties are not available; always returns null.
  */
 private String getProperty(String key) {
  return null;
 }

}

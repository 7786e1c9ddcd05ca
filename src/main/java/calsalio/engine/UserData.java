package calsalio.engine;

/**
 * What the loaded level is played on.
 */
public class UserData {
	public static int currentTrack = 0;
}

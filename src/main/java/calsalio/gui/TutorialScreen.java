package calsalio.gui;

/**
 * Whether the tutorial race is to be played: 1 when it is due.
 */
public class TutorialScreen {
	public static int tutorialStatus = 1;

	/**
	 * The tutorial has been started, so it is no longer due.
	 */
	public static void ResetTutorial() {
		tutorialStatus = 0;
	}
}

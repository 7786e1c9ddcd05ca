package calsalio.engine;

/**
 * Which of the level's cameras is active.
 */
public class CameraManager {
	private static int activeCamera = 0;

	public static int getActiveCamera() {
		return activeCamera;
	}

	public static void setActiveCamera(int camera) {
		activeCamera = camera;
	}
}

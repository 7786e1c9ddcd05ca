package calsalio.engine;

/**
 * A racer; its skin is the kart it drives.
 */
public class Player {
	private int skin = 0;

	public void setSkin(int skin) {
		this.skin = skin;
	}
}

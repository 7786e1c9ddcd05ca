package calsalio.system;

import calsalio.urc.AppActivity;

import java.io.InputStream;

/**
 * Opens the game's files from the assets, preferring the copy made for the current screen size.
 */
public class FileManager {

	/**
	 * The asset of that name (a leading "/" dropped), looked up first under Platform.folderPath;
	 * null when there is none.
	 */
	public static InputStream OpenFile(String fileName) {
		String name = fileName.startsWith("/") ? fileName.substring(1) : fileName;
		String[] candidates = { Platform.folderPath + "/" + name, name };
		for (String candidate : candidates) {
			try {
				return AppActivity.context.getAssets().open(candidate);
			} catch (Exception e) {
				// not there: try the next
			}
		}
		return null;
	}
}

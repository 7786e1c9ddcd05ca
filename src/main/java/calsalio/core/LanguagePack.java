package calsalio.core;

import calsalio.system.FileManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The texts of one language, read from the game text file: one key a line, followed by its texts
 * in every language, all separated by '|'.
 */
public class LanguagePack {

	/**
	 * The language of the last pack created.
	 */
	public static int currentLanguageID = -1;

	private Hashtable<String, String> texts = new Hashtable<String, String>();
	private int numLanguages = 0;

	public static LanguagePack create(String fileName, int languageID) {
		LanguagePack pack = new LanguagePack();
		try {
			InputStream is = FileManager.OpenFile(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split("\\|");
				pack.numLanguages = fields.length - 1;
				pack.texts.put(fields[0], fields[1 + languageID]);
			}
			reader.close();
		} catch (Exception e) {
			Log.DEBUG_LOG(4, "Reading " + fileName + " failed!");
			e.printStackTrace();
		}
		currentLanguageID = languageID;
		return pack;
	}

	/**
	 * The text of key in this pack's language; the key itself when the file has none.
	 */
	public String getTranslatedString(int languageID, String key) {
		String text = texts.get(key);
		return (text != null) ? text : key;
	}

	public int getNumLanguages() {
		return numLanguages;
	}
}

/*
 * Collects every string key the main sources ask for and checks that each one is translated in
 * every language of the pack. Keys come from a regex scan of the source text plus the keys built
 * at run time, then each of the seven languages is looked up in turn.
 */
package calsalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calsalio.stubs.Play;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguagePackTest {

	// Rule: gameTexts.EEE holds every key the code asks for, non-empty, in all seven languages.
	@Test
	public void everyKeyInEveryLanguage() throws IOException {
		Set<String> keys = new TreeSet<String>();
		// A literal followed by + ("ID_KART" + n + "_NAME") is the start of a built key, not a whole key.
		Pattern literal = Pattern.compile("\"([A-Z][A-Z0-9_]*[A-Z0-9])\"(?!\\s*\\+)");
		// Walks every .java file under src/main/java; a key needs at least two characters, starts
		// with a capital and does not end in an underscore.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = literal.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
				while (m.find())
					keys.add(m.group(1));
			}
		}
		// Keys built by concatenation escape the scan, so the car stat suffixes 0..3 and the kart
		// names 1..4 are added by hand.
		for (int n = 0; n < 4; n++) {
			keys.add("ID_CAR_POWER_" + n);
			keys.add("ID_CAR_DRIVE_" + n);
			keys.add("ID_CAR_WEIGHT_" + n);
			keys.add("ID_KART" + (n + 1) + "_NAME");
		}
		assertTrue(keys.contains("ID_MAIN_MENU"));

		new Play().start(480, 320);
		List<String> missing = new ArrayList<String>();
		for (int language = 0; language < 7; language++) {
			LanguagePack pack = LanguagePack.create("/gameTexts.EEE", language);
			assertEquals(7, pack.getNumLanguages());
			for (String key : keys) {
				String text = pack.getTranslatedString(language, key);
				// A key handed back unchanged counts as missing, like null or blank text.
				if (text == null || text.trim().isEmpty() || text.equals(key))
					missing.add(language + ":" + key);
			}
		}
		// Comparing against an empty list puts every language:key pair into the failure message.
		assertEquals("keys missing as language:key", new ArrayList<String>(), missing);
	}
}

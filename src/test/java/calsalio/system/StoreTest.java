package calsalio.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import calsalio.core.Application;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.TutorialScreen;
import calsalio.stubs.Play;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	// Rule: a BGStore reads back what was written; a store never written reads as null.
	@Test
	public void storeRoundTrip() throws IOException {
		new Play().start(480, 320);
		assertNull(BGStore.openStoreToRead("Never").getInStream());
		BGStore out = BGStore.openStoreToWrite("Test");
		out.getOutStream().writeInt(42);
		out.getOutStream().writeUTF("Zoë");
		out.getOutStream().writeBoolean(true);
		out.close();
		DataInputStream in = BGStore.openStoreToRead("Test").getInStream();
		assertEquals(42, in.readInt());
		assertEquals("Zoë", in.readUTF());
		assertTrue(in.readBoolean());
	}

	// Job: the configuration written to the store is read back whole.
	@Test
	public void configurationRoundTrip() {
		new Play().start(480, 320);
		Options.GfxOnOff = false;
		Options.Vibration = true;
		SoundEngine.soundVolume = SoundEngine.SOUND_VOLUME_HIGH;
		Options.autoBrakes = false;
		Options.netResultsURL = "results";
		EditChampionshipsUserName.playerNick = "Zoë";
		TutorialScreen.tutorialStatus = 2;
		Application.demoTimeLeft = 120;
		Application.demoLevelsLeft = 1;
		Options.writeConfigurationToStore();

		Options.GfxOnOff = true;
		Options.Vibration = false;
		SoundEngine.soundVolume = SoundEngine.SOUND_VOLUME_LOW;
		Options.autoBrakes = true;
		Options.netResultsURL = "";
		EditChampionshipsUserName.playerNick = "";
		TutorialScreen.tutorialStatus = 0;
		Application.demoTimeLeft = 0;
		Application.demoLevelsLeft = 3;
		assertTrue(Options.readConfigurationFromStore());

		assertFalse(Options.GfxOnOff);
		assertTrue(Options.Vibration);
		assertEquals(SoundEngine.SOUND_VOLUME_HIGH, SoundEngine.soundVolume);
		assertFalse(Options.autoBrakes);
		assertEquals("results", Options.netResultsURL);
		assertEquals("Zoë", EditChampionshipsUserName.playerNick);
		assertEquals(2, TutorialScreen.tutorialStatus);
		assertEquals(120, Application.demoTimeLeft);
		assertEquals(1, Application.demoLevelsLeft);
	}
}

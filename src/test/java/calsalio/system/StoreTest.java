/*
 * Checks that BGStore gives back, field by field, what was written under a name, and that a name
 * never written opens with a null input stream. The game is started first so the stores run inside
 * a set-up activity.
 */
package calsalio.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
		// A non-ASCII string checks that writeUTF and readUTF keep it whole. Values are read back
		// in the order they were written.
		out.getOutStream().writeUTF("Zoë");
		out.getOutStream().writeBoolean(true);
		out.close();
		DataInputStream in = BGStore.openStoreToRead("Test").getInStream();
		assertEquals(42, in.readInt());
		assertEquals("Zoë", in.readUTF());
		assertTrue(in.readBoolean());
	}
}

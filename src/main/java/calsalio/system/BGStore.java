package calsalio.system;

import calsalio.urc.AppActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A named record store kept as one file in the app's files folder. A store opened to write is
 * written when it is closed.
 */
public class BGStore {

	private File file;
	private DataInputStream in = null;
	private ByteArrayOutputStream written = null;
	private DataOutputStream out = null;

	private BGStore(String name) {
		file = new File(AppActivity.context.getFilesDir(), name);
	}

	public static BGStore openStoreToRead(String name) {
		BGStore store = new BGStore(name);
		if (store.file.length() > 0) {
			byte[] data = new byte[(int) store.file.length()];
			try {
				FileInputStream fis = new FileInputStream(store.file);
				new DataInputStream(fis).readFully(data);
				fis.close();
				store.in = new DataInputStream(new ByteArrayInputStream(data));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return store;
	}

	public static BGStore openStoreToWrite(String name) {
		BGStore store = new BGStore(name);
		store.written = new ByteArrayOutputStream();
		store.out = new DataOutputStream(store.written);
		return store;
	}

	/**
	 * What the store holds; null when nothing is stored.
	 */
	public DataInputStream getInStream() {
		return in;
	}

	public DataOutputStream getOutStream() {
		return out;
	}

	public void close() throws IOException {
		if (out != null) {
			out.flush();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(written.toByteArray());
			fos.close();
		}
	}
}

package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Keeps key and value pairs in a record store, so that they are read back on later launches.
 * Each record holds one key followed by its value.
 */
public class Configuration {

	private static final String STORE_NAME = "Configuration";

	/**
	 * writeUTF throws for a key or value longer than 65535 encoded bytes. That happens before the
	 * store is opened.
	 */
	public static void Set(String key, String value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(key);
		out.writeUTF(value);
		byte[] record = bytes.toByteArray();

		// The store is created if missing, and the finally block closes it even when the write
		// throws.
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			int id = findRecord(store, key);
			// Record ids start at 1, so 0 from findRecord means the key is absent and the record
			// is added.
			if (id > 0) {
				store.setRecord(id, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * Returns "" for a key that was never set.
	 */
	public static String Get(String key) throws Exception {
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			int id = findRecord(store, key);
			if (id > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				// Skips the key that Set wrote first, so the next read returns the value.
				in.readUTF();
				return in.readUTF();
			}
			return "";
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * Returns the id of the record that holds the key, or 0 when none does.
	 */
	private static int findRecord(RecordStore store, String key) throws Exception {
		// Scans every record in no set order, reading each one's leading key. The first match
		// wins.
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				if (in.readUTF().equals(key)) {
					return id;
				}
			}
			return 0;
		} finally {
			// Frees the enumeration before the caller closes the store.
			records.destroy();
		}
	}
}

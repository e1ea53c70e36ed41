/*
 * Keeps each setting as one "key=value" record in a RecordStore. Set and Get each open the store,
 * creating it if needed, locate the key's record with find, and close the store in a finally
 * block. Store errors are printed and swallowed, so Get then returns "".
 */
package MelnoVio;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/** Settings kept as "key=value" records in a RecordStore, so they survive a restart. */
public class Configuration {

	private static final String STORE_NAME = "Configuration";

	public static void Set(String key, String value) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			byte[] data = (key + "=" + value).getBytes();
			// Overwriting the found record keeps a repeated Set from adding a second record for
			// the same key.
			int id = find(store, key);
			if (id == -1)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(id, data, 0, data.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			close(store);
		}
	}

	/** Returns the value stored under key, or "" when there is none. */
	public static String Get(String key) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			int id = find(store, key);
			// Strips the "key=" prefix: for key "sound" and record "sound=on", substring(6) yields
			// "on".
			if (id != -1)
				return new String(store.getRecord(id)).substring(key.length() + 1);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			close(store);
		}
		return "";
	}

	private static int find(RecordStore store, String key)
			throws RecordStoreException {
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				// Matching key plus "=" stops key "vol" from hitting the record "volume=5".
				if (new String(store.getRecord(id)).startsWith(key + "="))
					return id;
			}
		} finally {
			// Releases the enumeration even when a match returns early or getRecord throws.
			records.destroy();
		}
		return -1;
	}

	private static void close(RecordStore store) {
		try {
			if (store != null)
				store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}
}

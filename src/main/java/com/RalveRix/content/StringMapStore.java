/*
 * Wraps a string-to-string map and carries helper methods that write it as an entry count followed
 * by alternating key and value objects, and read that layout back.
 */
package com.RalveRix.content;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

public final class StringMapStore implements Serializable {
	
	private static final long VERSION_ID = 8006674388728340941L;
	
	private Map<String, String> entries = null;
	
	
	
	// reads a count followed by that many key/value pairs
	private void readEntries(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		int count = ois.readInt();
		for (int i = 0; i < count; i++) {
			String key = (String)ois.readObject();
			String value = (String)ois.readObject();
			// Pairs with a null key or value are skipped, so the map can hold fewer entries than
			// the count read.
			if (key != null && value != null) {
				entries.put(key, value);
			}
		}
	}

	// writes the entry count followed by each key/value pair
	private void writeEntries(ObjectOutputStream oos) throws IOException {
		// A null map is written as count zero, which reads back as no pairs.
		if (entries == null) {
			oos.writeInt(0);
		}
		else {
			oos.writeInt(entries.size());
			for (Map.Entry<String, String> k : entries.entrySet()) {
				oos.writeObject(k.getKey());
				oos.writeObject(k.getValue());
			}
		}
	}
}

/*
 * Serializable holder of a StringMapStore and a last-used id, stored in a file with Java object
 * serialization. load never returns null: a missing or unreadable file, or contents that fail to
 * deserialize, yield a fresh instance with an empty store.
 */
package com.RalveRix.content;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.RalveRix.Logger;

public final class JokeDatabase implements Serializable {
	
	
	public final static String fileName = "userjokedb";
	private static final long VERSION_ID = 5446468981346323046L;
	
	private StringMapStore store = null;
	/**
	 * Starts at -1 in a freshly created database.
	 */
	private int lastId = -1;

	

	private void readFields(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		lastId = ois.readInt();
		store = (StringMapStore)ois.readObject();
	}
	
	private void writeFields(ObjectOutputStream oos) throws IOException {
		oos.writeInt(lastId);
		oos.writeObject(store);
	}
	
	/**
	 * Any failure to open, read or cast is only logged, leaving self null so the fallback below
	 * applies.
	 */
	public static JokeDatabase load(File f) {
		JokeDatabase self = null;
		if (f.exists() && f.canRead()) {
			try (FileInputStream fis = new FileInputStream(f)) {
				ObjectInputStream ois = new ObjectInputStream(fis);
				self = (JokeDatabase)ois.readObject();
				ois.close();
			}
			catch(Exception e) {
				self = null;
				Logger.d(TAG,"读取文件失败："+f);
			}
		}
		
		if (self == null) {
			self = new JokeDatabase();
			self.store = new StringMapStore();
		}
		
		return self;
	}
	 private static final String TAG="用户数据管理";
	public int getLastId() {
		return this.lastId;
	}
	
	public void setLastId(int v) {
		this.lastId = v;
	}
	
	/**
	 * Overwrites f with this object; returns true only when writing and closing succeed, false on
	 * any exception.
	 */
	public boolean save(File f) {
		try (FileOutputStream fos = new FileOutputStream(f)) {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.flush();
			oos.close();
			return true;
		}
		catch (Exception e) {
			Logger.d(TAG,"保存文件失败："+f);
			return false;
		}
	}
}

/*
 * Keeps string settings in a SQLite table with one row per key, created with the database at
 * version 1. get reads one value, and set inserts it or overwrites the existing row.
 */
package com.RalveRix.content;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 键值设置表（如推送时间 pushtime）
 */
public class SettingsDb extends SQLiteOpenHelper {

	private static final String DB_NAME = "settings.db";
	private static final String TABLE = "settings";

	public SettingsDb(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// key is the primary key, which lets set's CONFLICT_REPLACE swap an existing row instead
		// of adding a second one.
		db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * @return 设置值，不存在时为 null
	 */
	public String get(String key) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "value" }, "key = ?",
				new String[] { key }, null, null, null);
		try {
			// Also null when the stored value itself is null.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * @return 是否保存成功
	 */
	public boolean set(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		return getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE) != -1;
	}
}

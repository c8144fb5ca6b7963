package com.RalveRix;

import android.util.Log;

/**
 * Debug log shortcut over android.util.Log.
 */
public class LogUtil {

	/**
	 * Same as Logger.d.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}

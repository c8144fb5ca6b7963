package com.RalveRix;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;

/**
 * App-wide handles and device helpers. app and context are the application, set in
 * MainApp.onCreate.
 */
public class AppHelper {
	public static Application app;
	public static Context context;

	/**
	 * Delegates to DeviceUtil.
	 */
	public static String getDeviceId(Context context) {
		return DeviceUtil.getDeviceId(context);
	}

	public static String getVersionName(Context context) {
		return DeviceUtil.getVersionName(context);
	}

	/**
	 * MD5 of the bytes as lower-case hex, the same names ImageManager gives its files.
	 */
	public static String hash(byte[] data) {
		return DeviceUtil.md5Hex(data);
	}

	/**
	 * The client description sent with requests: model, Android version, app version, device id.
	 */
	public static String getClientInfo(Context context) {
		// Fields are joined by ';' with no escaping. For example, model "X1", Android "4.4",
		// version "1.2" and id "abc" give "X1;android 4.4;1.2;abc".
		return Build.MODEL + ";android " + Build.VERSION.RELEASE + ";"
				+ getVersionName(context) + ";" + getDeviceId(context);
	}
}

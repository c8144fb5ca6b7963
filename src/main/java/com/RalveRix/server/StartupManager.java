/*
 * Holds the state read by StartupHandler and the click listeners: the activity, keys, callback,
 * listener and parsed config. Counters and flags live in SharedPreferences, each value in its own
 * private preferences file named after its key. Building a manager counts one app open, and
 * setCallback starts the configuration load.
 */
package com.RalveRix.server;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.RalveRix.Logger;
import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.startup.StartupLoader;

public class StartupManager {

	public static final String CONFIG_URL = "http://startup.example/Manager/st/StartupConfig";

	Activity activity;

	String appKey;
	String channel;
	String configUrl;
	String deviceId;

	StartupCallback callback;
	UpdateListener listener;

	XmlConfigParser config = null;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * creates this manager.
	 */
	Handler handler = new StartupHandler(this);

	public StartupManager(Activity activity, String appKey, String channel) {
		super();
		this.activity = activity;
		this.appKey = appKey;
		this.channel = channel;

		incrementTimeCount();
	}

	private SharedPreferences getPrefs(String prefsName, int mode) {
		return activity.getSharedPreferences(prefsName, mode);
	}



	/**
	 * Example: after three constructions timeCount is 3, so isCountReached(3) is true and
	 * isCountReached(4) is false.
	 */
	boolean isCountReached(int count) {
		SharedPreferences prefs = getPrefs("timeCount", MODE_PRIVATE);
		int timeCount = prefs.getInt("timeCount", 0);
		Logger.d("commandShare", "已打开"+timeCount+"(次数)");
		return timeCount >= count;
	}

	final void saveAlertId(int alertId) {
		SharedPreferences prefs = getPrefs("alertID", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("alertID", alertId);
		editor.commit();
	}

	final long getDuringTime() {
		SharedPreferences prefs = getPrefs("duringTime", MODE_PRIVATE);
		return prefs.getLong("duringTime", 0);
	}

	final int getAlertId() {
		SharedPreferences prefs = getPrefs("alertID", MODE_PRIVATE);
		return prefs.getInt("alertID", 0);
	}

	/**
	 * Drops any pending what-0 message, so a dialog not yet handled will not appear.
	 */
	public void cancelMessages() {
		handler.removeMessages(0);
	}

	public void setDuringTime(long duringTime) {
		getDuringTime();
		
		SharedPreferences prefs = getPrefs("duringTime", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("duringTime", duringTime);
		editor.commit();
	}

	/**
	 * The callback is stored before the load starts, since StartupHandler skips all its work while
	 * callback is null.
	 */
	public void setCallback(StartupCallback callback) {
		this.callback = callback;
		StartupLoader.load(new StartupConfigListener(this));
	}

	public void setListener(UpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * Read, add one and commit synchronously; a missing value counts as 0, so the first open
	 * stores 1.
	 */
	public void incrementTimeCount() {
		SharedPreferences prefs = getPrefs("timeCount", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int count = prefs.getInt("timeCount", 0);
		editor.putInt("timeCount", count + 1);
		editor.commit();
	}

	public void markAlertShown() {
		SharedPreferences prefs = getPrefs("alertFirstShow", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("alertFirstShow", false);
		editor.commit();
	}

	/**
	 * True until markAlertShown writes false.
	 */
	public Boolean isAlertFirstShow() {
		SharedPreferences prefs = getPrefs("alertFirstShow", MODE_PRIVATE);
		return prefs.getBoolean("alertFirstShow", true);
	}
}

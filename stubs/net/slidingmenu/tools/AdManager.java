// Stand-in for the youmi ad SDK: takes the app id and key; there is no ad service behind it.
package net.slidingmenu.tools;

import android.content.Context;

public class AdManager {
	private static AdManager instance;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean logEnabled) {
	}
}

// Stand-in for the Umeng social SDK: the sign-in state, one per platform for the whole app, kept on the device.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {
	private static final String PREFS = "umeng_socialize_oauth";

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return platform != null && context.getApplicationContext()
				.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(platform.name(), false);
	}

	/** Set by the stand-in's UMSocialService when a sign-in completes or is deleted. */
	public static void setAuthenticated(Context context, SHARE_MEDIA platform, boolean authenticated) {
		context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(platform.name(), authenticated).commit();
	}
}

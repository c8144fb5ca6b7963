// Stand-in for the Umeng social SDK: signs in and shares at once and always succeeds; the sign-in state is shared by all services.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.utils.OauthHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	public static final int STATUS_OK = 200;
	/** Status of a user-info request for a platform that is not signed in. */
	public static final int STATUS_NOT_AUTHORIZED = 401;
	/** Avatar URL the stand-in's users have; the app's server replacement serves it. */
	public static final String AVATAR_URL = "http://127.0.0.1:8765/images/avatar.png";
	private final SocializeConfig config = new SocializeConfig();
	private BaseShareContent shareMedia;

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** Keeps the content of the next share; a later call replaces it. */
	public void setShareMedia(BaseShareContent media) {
		shareMedia = media;
	}

	public void registerListener(SnsPostListener listener) {
		config.listeners.add(listener);
	}

	/**
	 * The panel has no user to pick a platform, so the content goes to the first platform of
	 * the panel, and the share succeeds.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		// Umeng shows a share panel for the user to choose from; this stub picks the first
		// platform and reports success.
		if (config.platforms.isEmpty()) {
			return;
		}
		SHARE_MEDIA platform = config.platforms.get(0);
		SocializeEntity entity = entity();
		// A listener may clean the listeners while it is told.
		for (SnsPostListener listener : new ArrayList<SnsPostListener>(config.listeners)) {
			listener.onStart();
			listener.onComplete(platform, STATUS_OK, entity);
		}
	}

	/** Signs in to the platform at once and gives back its uid. */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		// Umeng opens the platform's sign-in screen; here sign-in succeeds at once.
		listener.onStart(platform);
		if (platform == null) {
			listener.onError(new SocializeException("no platform to sign in to"), null);
			return;
		}
		OauthHelper.setAuthenticated(context, platform, true);
		Bundle value = new Bundle();
		value.putString("uid", uid(platform));
		listener.onComplete(value, platform);
	}

	/** Gives the signed-in user's name and avatar URL, or STATUS_NOT_AUTHORIZED without a sign-in. */
	public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
		listener.onStart();
		if (!OauthHelper.isAuthenticated(context, platform)) {
			listener.onComplete(STATUS_NOT_AUTHORIZED, null);
			return;
		}
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("uid", uid(platform));
		info.put("screen_name", "玩家");
		info.put("profile_image_url", AVATAR_URL);
		listener.onComplete(STATUS_OK, info);
	}

	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeClientListener listener) {
		listener.onStart();
		OauthHelper.setAuthenticated(context, platform, false);
		listener.onComplete(STATUS_OK, entity());
	}

	private SocializeEntity entity() {
		return new SocializeEntity(shareMedia == null ? null : shareMedia.getShareContent());
	}

	private static String uid(SHARE_MEDIA platform) {
		return platform.name().toLowerCase() + "_user";
	}
}

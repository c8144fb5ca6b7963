// Stand-in for the Umeng social SDK: a service's share-panel platforms, sign-in handlers and share listeners.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
	final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
	final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

	/** The stand-in signs in without a platform's own screen, so handlers need not be kept. */
	public void setSsoHandler(UMSsoHandler handler) {
	}

	/** No sign-in screen was started, so no activity result belongs to a handler. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		// Always null here; Umeng gives the handler set for that code.
		return null;
	}

	/** Sets the platforms of the share panel, in order. */
	public void setPlatforms(SHARE_MEDIA... media) {
		platforms.clear();
		platforms.addAll(Arrays.asList(media));
	}

	public void cleanListeners() {
		listeners.clear();
	}
}

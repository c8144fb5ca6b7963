/*
 * Forwards the SDK's playback callbacks to VideoAds.callback, logging each: a() to onFailed,
 * a(boolean) to onCompleteEffect, b() to onComplete and c() to onInterrupt; each is dropped when
 * no callback is set.
 */
package com.RalveRix.video;

import android.util.Log;

import net.slidingmenu.tools.video.VideoAdListener;

final class VideoListener implements VideoAdListener {

	@Override
	public void a() {
		Log.d("videoPlay", "failed");
		if(VideoAds.callback != null)
			VideoAds.callback.onFailed();
	}

	@Override
	public void a(boolean complete) {
		Log.d("videoPlay", "completeEffect:"+complete);
		if(VideoAds.callback != null)
			VideoAds.callback.onCompleteEffect(complete);
	}

	@Override
	public void b() {
		Log.d("videoPlay", "complete");
		if(VideoAds.callback != null)
			VideoAds.callback.onComplete();
	}

	@Override
	public void c() {
		Log.d("videoPlay", "interrupt");
		if(VideoAds.callback != null)
			VideoAds.callback.onInterrupt();
	}
}

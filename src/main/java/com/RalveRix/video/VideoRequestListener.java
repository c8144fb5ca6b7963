/*
 * Video-ad request callback that only writes the outcome to the debug log under videoRequest,
 * adding the error code on failure.
 */
package com.RalveRix.video;

import android.util.Log;

import net.slidingmenu.tools.video.VideoAdRequestListener;

final class VideoRequestListener implements VideoAdRequestListener {

	@Override
	public void onRequestSucceed() {
		Log.d("videoRequest", "succeed");
	}

	@Override
	public void onRequestFail(int errorCode) {
		Log.d("videoRequest", "failed:" + errorCode);
	}
}

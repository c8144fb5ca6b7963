// Stand-in for the youmi video SDK: it has no videos, so requests fail and a show reports a failed play.
package net.slidingmenu.tools.video;

import android.content.Context;

public class VideoAdManager {
	/** Error code a request gets: no video is available. */
	public static final int ERROR_NO_VIDEO = -1;
	private static VideoAdManager instance;
	private final VideoAdSetting setting = new VideoAdSetting();

	public static synchronized VideoAdManager getInstance(Context context) {
		if (instance == null) {
			instance = new VideoAdManager();
		}
		return instance;
	}

	public void requestVideoAd(VideoAdRequestListener listener) {
		if (listener != null) {
			listener.onRequestFail(ERROR_NO_VIDEO);
		}
	}

	public void showVideo(Context context, VideoAdListener listener) {
		if (listener != null) {
			listener.a();
		}
	}

	public VideoAdSetting getVideoAdSetting() {
		return setting;
	}

	public void onDestroy() {
	}
}

/*
 * Shares one static flag across all pages so the same video is not requested twice. A request is
 * made only while the flag is clear and the SDK is initialised; init and stopVideoAD clear the
 * flag again.
 */
package com.RalveRix.frame;

import android.app.Activity;

import com.RalveRix.video.VideoAds;

/**
 * 页面内的视频广告。视频由视频广告sdk({@link VideoAds})提供：显示时为页面请求一段视频，
 * 停止后下一次显示重新请求。sdk未初始化时什么也不做。
 */
public class FrameVideoAd {
	/** 是否正在显示 */
	private static boolean showing = false;

	/**
	 * 页面创建时调用，之前页面的广告不再算作显示中。
	 * @param activity
	 */
	public static void init(Activity activity) {
		showing = false;
	}

	/**
	 * 停止显示视频广告
	 */
	public static void stopVideoAD() {
		showing = false;
	}

	/**
	 * 为页面请求并显示视频广告，已在显示时不再请求。
	 * @param activity
	 */
	public static void showFramelayoutVideoAd(Activity activity) {
		if (!showing && VideoAds.isInitialized()) {
			showing = true;
			VideoAds.requestVideo(activity);
		}
	}
}

package com.RalveRix.video;

/**
 * Events from the video SDK, forwarded by VideoListener once set through VideoAds.setCallback.
 */
public interface VideoCallback {
	/**
	 * 播放完成效果回调
	 * @param complete 是否完成
	 */
	void onCompleteEffect(boolean complete);
	/**
	 * 播放中断
	 */
	void onInterrupt();
	/**
	 * 播放完成
	 */
	void onComplete();
	/**
	 * 播放失败
	 */
	void onFailed();
}

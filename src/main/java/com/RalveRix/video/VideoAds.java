/*
 * Wraps a video ad SDK behind static methods guarded by one initialized flag. init sets the flag
 * only on Jelly Bean or later and only when the SDK's VideoActivity class can be loaded; until
 * then the request, show, tips and destroy calls do nothing. The static callback is read by
 * VideoListener to forward playback events.
 */
package com.RalveRix.video;

import android.content.Context;
import android.os.Build;

import net.slidingmenu.tools.AdManager;
import net.slidingmenu.tools.video.VideoAdManager;

/**
 * 视频广告
 *
 */
public class VideoAds{
	/**是否已初始化*/
	private static boolean initialized = false;
	/**视频广告回调*/
	static VideoCallback callback = null;
	/**
	 * 初始化视频sdk
	 * @param context
	 * @param channel
	 * @param appKey
	 * @param openLog
	 */
	public static void init(Context context,String channel,String appKey,boolean openLog){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			try {
				// Looking up the activity class first means that when it cannot be loaded the
				// method returns here with initialized still false, without calling AdManager.
				Class.forName("net.slidingmenu.tools.video.VideoActivity");
				initialized = true;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return;
			}
			AdManager.getInstance(context).init(channel, appKey,openLog);
		}
	}
	/**
	 * 视频广告回调
	 * @param listener
	 */
	public static void setCallback(VideoCallback listener){
		callback = listener;
	}
	/**
	 * 请求视频广告
	 * @param context
	 */
	public static void requestVideo(Context context){
		if(initialized)
			VideoAdManager.getInstance(context).requestVideoAd(new VideoRequestListener());
	}
	/**
	 * 检查视频广告是否已初始化，若为false 则所有video接口都将失效
	 * @return
	 */
	public static boolean isInitialized(){
		return initialized;
	}
	/**
	 * 展示视频广告
	 * @param context
	 */
	public static void showVideo(Context context){
		if(initialized)
			VideoAdManager.getInstance(context).showVideo(context, new VideoListener());
	}

	/**
	 * 设置自定义广告中断提示
	 * @param context
	 * @param text
	 */
	public static void setInterruptTips(Context context,String text){
		if(initialized)
			VideoAdManager.getInstance(context).getVideoAdSetting().setInterruptsTips(text);
	}
	/**
	 * 销毁视频广告
	 * @param context
	 */
	public static void destroyVideo(Context context){
		if(initialized)
			VideoAdManager.getInstance(context).onDestroy();
	}

}

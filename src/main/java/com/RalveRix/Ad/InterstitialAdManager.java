/*
 * Wraps the SDK's single default interstitial behind a lazily created singleton. Callers set the
 * activity, the view that the listener hands to the SDK and the Handler through initialize or the
 * public constructor, and both then run initInterstitial. showInterstitial, cancelInterstitial and
 * removeInterstitial later act on that same SDK default. bindActivity moves the default to a new
 * Activity and reattaches the stored listener. The listener reads the package-visible activity and
 * handler fields to build its close dialog and to post status messages.
 */
package com.RalveRix.Ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.RalveRix.Logger;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

/**
 * Holds one default interstitial and routes its events to a Handler as STATUS_SHOWN or
 * STATUS_CLOSED messages. Every method does nothing while AdConfig.isAdsMogoAvailable() is false.
 */
public class InterstitialAdManager {
	public static final int STATUS_CLOSED = 0;
	public static final int STATUS_SHOWN = 1;
	private static final String TAG = "anwoTestAd";
	Activity activity = null;
	private View adView = null;
	private InterstitialListener listener = null;
	Handler handler;

	public static InterstitialAdManager instance;

	/**
	 * Builds the instance through the private constructor, so listener, adView and handler stay
	 * null until initialize is called.
	 */
	public static InterstitialAdManager getInstance() {
		if (instance == null) {
			instance = new InterstitialAdManager();
		}
		return instance;
	}

	/**
	 * 将全屏广告切换到新的 Activity，并重新设置回调
	 * 
	 * @param activity
	 */
	public void bindActivity(Activity activity) {
		this.activity = activity;
		if (AdConfig.isAdsMogoAvailable() && AdsMogoInterstitialManager.shareInstance()
				.containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.changeCurrentActivity(activity);
			// Passes the stored listener, which is still null if initialize never ran on this
			// instance.
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.setAdsMogoInterstitialListener(listener);
		}
	}

	private InterstitialAdManager() {
	}

	/**
	 * Makes an instance separate from the one held in the static instance field.
	 */
	public InterstitialAdManager(Activity activity, View adView, Handler handler) {
		this.activity = activity;
		this.adView = adView;
		this.handler = handler;
		if (AdConfig.isAdsMogoAvailable()) {
			listener = new InterstitialListener(this);
			listener.setView(this.adView);

			initInterstitial();
		}
	}

	public void initialize(Activity activity, View adView, Handler handler) {
		this.activity = activity;
		this.adView = adView;
		this.handler = handler;
		if (AdConfig.isAdsMogoAvailable()) {
			// Keeps the existing listener, so repeated initialize calls keep the same listener
			// object and only update its view.
			if(listener == null){
				listener = new InterstitialListener(this);
			}
			listener.setView(adView);
			
			initInterstitial();
		}
	}

	/**
	 * 显示全屏广告
	 */
	public void showInterstitial(boolean forceToPlay) {
		if (AdConfig.isAdsMogoAvailable()) {
			if (AdsMogoInterstitialManager.shareInstance()
					.containDefaultInterstitia()) {

				AdsMogoInterstitialManager.shareInstance()
						.defaultInterstitial()
						.interstitialShow(forceToPlay);

				Log.i("Try to Show InterstitialManager",
						"Try to Show InterstitialManager");
			} else {
				Logger.debug("AdsMOGO SDK", "全屏广告初始化失败！");
			}
		}
	}

	/**
	 * 全屏广告初始化
	 */
	public void initInterstitial() {
		// 全屏广告
		if (AdConfig.isAdsMogoAvailable()) {
			// The app key and the activity must be set before initDefaultInterstitial creates the
			// default, and the listener can only be attached after that.
			AdsMogoInterstitialManager.setDefaultInitAppKey(AdConfig.getMogoId());
			AdsMogoInterstitialManager.setInitActivity(activity);
			AdsMogoInterstitialManager.shareInstance()
					.initDefaultInterstitial();
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitial()
					.setAdsMogoInterstitialListener(listener);
		}
	}

	// 取消全屏广告
	public void cancelInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitialCancel();
		}
	}

	// 删除全屏广告
	public void removeInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			AdsMogoInterstitialManager.shareInstance()
					.removeDefaultInterstitialInstance();
		}
	}
}

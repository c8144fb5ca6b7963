/*
 * Sets up and drives the AdsMogo interstitial with Adwo display settings for one Activity, and
 * reports show and close events to the caller's Handler. The constructor builds an
 * InterstitialDialogListener and registers the interstitial only when AdsMogo is present. That
 * listener and its dialog listeners read activity and handler back from this object. The other
 * methods act on the default interstitial held by AdsMogoInterstitialManager.
 */
package com.RalveRix.Ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.RalveRix.Logger;
import com.adsmogo.adapters.sdk.AdwoInterstitialAdapter;
import com.adsmogo.adapters.sdk.AdwoInterstitialAdapter.ADWODesireAdForm;
import com.adsmogo.adapters.sdk.AdwoInterstitialAdapter.ADWODesireAdTYPE;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

public class AdwoInterstitialController {
	private static final String logTag = "TestAdSecond";
	Activity activity = null;

	private InterstitialDialogListener listener = null;
	/**
	 * Codes sent to handler: ACTION_CLOSE when the ad closes or the user confirms closing, and
	 * ACTION_SHOW when it is displayed.
	 */
	public static final int ACTION_CLOSE = 0;
	public static final int ACTION_SHOW = 1;

	Handler handler;
	public AdwoInterstitialController(Activity a, Handler handler) {
		activity = a;
		this.handler = handler;
		if (AdConfig.isAdsMogoAvailable()) {
			listener = new InterstitialDialogListener(this);
			
			initAdwoInterstitial();
		}

	}
	/**
	 * Form, type, default app key and activity are all set before the interstitial for the mogo id
	 * is obtained and given the listener. AdConfig.setMogoId must already have been called.
	 */
	public void initAdwoInterstitial() {
		Log.d("AdsMOGO SDK","ishasad="+AdConfig.isAdsMogoAvailable()+"mogoid="+AdConfig
				.getMogoId());
		if (AdConfig.isAdsMogoAvailable()) {
			AdwoInterstitialAdapter.setAdwoDisplayerForm(ADWODesireAdForm.ADWO_FS_INTERCEPT);
			 AdwoInterstitialAdapter.setAdwoDisplayerType(ADWODesireAdTYPE.ADWO_FS_TYPE_APP_FUN);
			AdsMogoInterstitialManager.setDefaultInitAppKey(AdConfig
					.getMogoId());
			AdsMogoInterstitialManager.setInitActivity(activity);

			AdsMogoInterstitialManager.shareInstance()
					.adsMogoInterstitialByAppKey(AdConfig.getMogoId())
					.setAdsMogoInterstitialListener(listener);
		} else {
			Log.d("AdsMOGO SDK", "全屏广告初始化失败");
		}
	}

	/**
	 * Rebinds the existing default interstitial to a new Activity and reattaches the listener;
	 * does nothing if none has been created.
	 */
	public void updateActivity(Activity a) {
		if (AdConfig.isAdsMogoAvailable()
				&& AdsMogoInterstitialManager.shareInstance()
						.containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.changeCurrentActivity(a);
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.setAdsMogoInterstitialListener(listener);
		}
	}

	public void showInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			if (AdsMogoInterstitialManager.shareInstance()
					.containDefaultInterstitia()) {
				AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
						.interstitialShow(true);
			} else {
				Logger.d("AdsMOGO SDK", "全屏广告初始化失败！");
			}
		}
	}

	public void cancelInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitialCancel();
		}
	}

	public void removeInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			AdsMogoInterstitialManager.shareInstance()
					.removeDefaultInterstitialInstance();
		}
	}
}

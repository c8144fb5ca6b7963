/*
 * Runs the same AdsMogo interstitial lifecycle as AdwoInterstitialController, but without Adwo
 * display settings or a Handler. Its InterstitialListener2 closes the ad directly and supplies the
 * given content view. Construct it after AdConfig.init and setMogoId. The constructor registers
 * the listener only when AdsMogo is present, and the other methods operate on the manager's
 * default interstitial.
 */
package com.RalveRix.Ad;

import android.app.Activity;
import android.view.View;

import com.RalveRix.Logger;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

public class InterstitialController {

	private Activity activity = null;
	private View contentView = null;
	private InterstitialListener2 listener = null;

	/**
	 * When AdsMogo is absent, listener stays null and nothing is registered; every later method
	 * then returns at its availability check.
	 */
	public InterstitialController(Activity a, View contentV) {
		activity = a;
		contentView = contentV;
		if (AdConfig.isAdsMogoAvailable()) {
			listener = new InterstitialListener2();
			listener.setView(contentView);
			initInterstitial();
		}

	}

	public void initInterstitial() {
		if (AdConfig.isAdsMogoAvailable()) {
			AdsMogoInterstitialManager.setDefaultInitAppKey(AdConfig
					.getMogoId());
			AdsMogoInterstitialManager.setInitActivity(activity);

			AdsMogoInterstitialManager.shareInstance()
					.adsMogoInterstitialByAppKey(AdConfig.getMogoId())
					.setAdsMogoInterstitialListener(listener);
		}

	}

	public void updateActivity(Activity a) {
		if (AdConfig.isAdsMogoAvailable() && AdsMogoInterstitialManager.shareInstance()
				.containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.changeCurrentActivity(a);
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial()
					.setAdsMogoInterstitialListener(listener);
		}
	}

	/**
	 * Logs instead of showing when no default interstitial exists, for example after
	 * removeInterstitial.
	 */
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

/*
 * AdsMogo interstitial listener used by InterstitialController. It closes the ad immediately on
 * the close button and hands the SDK the content view given through setView. No other callback
 * changes state; they log or return fixed values.
 */
package com.RalveRix.Ad;

import android.view.View;

import com.RalveRix.Logger;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

class InterstitialListener2 implements AdsMogoInterstitialListener {
	private View view = null;

	public void setView(View v) {
		view = v;
	}

	@Override
	public Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platformEnum) {
		// Null means no custom adapter is offered for interstitials.
		return null;
	}

	@Override
	public void onInitFinish() {

	}

	@Override
	public void onInterstitialClickAd(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialClickAd:" + adName);
	}

	@Override
	public boolean onInterstitialClickCloseButton() {
		// Closes without confirmation, and only when a default interstitial exists. Returns true
		// in both cases and sends no message, since this listener has no Handler.
		if (AdsMogoInterstitialManager.shareInstance()
				.defaultInterstitial() != null) {
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitial().closeAdsMogoInterstitial();

		}
		Logger.d("AdsMOGO SDK", "onInterstitialClickCloseButton");
		return true;
	}

	@Override
	public void onInterstitialCloseAd(boolean automatic) {
		Logger.d("AdsMOGO SDK", "onInterstitialCloseAd");

	}

	@Override
	public View onInterstitialGetView() {
		Logger.d("AdsMOGO SDK", "onInterstitialGetView");
		// Returns the view InterstitialController passed in, or null if setView was never called.
		return view;
	}

	@Override
	public void onInterstitialRealClickAd(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialRealClickAd:" + adName);

	}

	@Override
	public boolean onInterstitialStaleDated(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialStaleDated:" + adName);
		return false;
	}

	@Override
	public void onShowInterstitialScreen(String adName) {
		Logger.d("AdsMOGO SDK", "onShowInterstitialScreen:" + adName);
	}

	@Override
	public void onVideoReward(String adName, double reward) {
		
	}
}

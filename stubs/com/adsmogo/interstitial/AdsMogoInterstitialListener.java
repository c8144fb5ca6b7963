// Stand-in for the AdsMogo interstitial SDK: the interstitial listener the app implements.
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;

public interface AdsMogoInterstitialListener {
	Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platformEnum);

	void onInitFinish();

	void onInterstitialClickAd(String adName);

	void onInterstitialRealClickAd(String adName);

	boolean onInterstitialStaleDated(String adName);

	boolean onInterstitialClickCloseButton();

	void onInterstitialCloseAd(boolean automatic);

	View onInterstitialGetView();

	void onShowInterstitialScreen(String adName);

	void onVideoReward(String adName, double reward);
}

// Stand-in for the AdsMogo interstitial SDK: one interstitial slot, never ready, so never shown.
package com.adsmogo.interstitial;

import android.app.Activity;

public class AdsMogoInterstitial {

	AdsMogoInterstitial() {
	}

	public void changeCurrentActivity(Activity activity) {
	}

	/** No ad is ever loaded, so the listener is never called. */
	public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
	}

	/** No ad is ever loaded, so nothing is shown. */
	public void interstitialShow(boolean force) {
	}

	/** Nothing is on screen to close. */
	public void closeAdsMogoInterstitial() {
	}
}

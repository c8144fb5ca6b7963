// Stand-in for the AdsMogo SDK: base of a custom banner adapter; the stand-in layout never runs one.
package com.adsmogo.adapters;

import android.app.Activity;
import android.view.View;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

public abstract class AdsMogoBannerCustomEventPlatformAdapter {
	private final AdsMogoConfigInterface config;
	private final Ration ration;

	public AdsMogoBannerCustomEventPlatformAdapter(AdsMogoConfigInterface config, Ration ration) {
		this.config = config;
		this.ration = ration;
	}

	public abstract void startRequestBannerAd();

	public abstract void onFinishClearCache();

	public Activity getAdsMogoActivity() {
		return config == null ? null : config.getActivity();
	}

	public String getAPPID_1() {
		return ration == null ? null : ration.key;
	}

	public String getAPPID_2() {
		return ration == null ? null : ration.key2;
	}

	/** There is no mediation layout behind the stand-in, so the view is not shown. */
	public void addAdView(View adView) {
	}

	public void notifyAdsmogoAdRequestAdSuccess() {
	}

	public void notifyAdsmogoAdRequestAdFail() {
	}
}

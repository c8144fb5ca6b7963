/*
 * AdsMogo custom banner adapter that AdsMogoListenerImpl supplies for custom platform 1 when
 * zmedia is present. It builds a zmedia banner and reports the result back through
 * ZmediaBannerListener.
 */
package com.RalveRix.Ad;

import android.app.Activity;

import com.adsmogo.adapters.AdsMogoBannerCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.zmedia.cn.adview.BannerAdView;
import com.zmedia.cn.adview.Manager;

public class ZhiMeiBannerCustomAdapter extends
		AdsMogoBannerCustomEventPlatformAdapter {

	public ZhiMeiBannerCustomAdapter(AdsMogoConfigInterface config, Ration r) {
		super(config, r);
	}

	@Override
	public void onFinishClearCache() {
		if (adView != null) {
			adView = null;
		}
	}

	private BannerAdView adView = null;

	@Override
	public void startRequestBannerAd() {
		Activity activity = this.getAdsMogoActivity();
		// Without an activity no view can be built, so the failure is reported at once.
		if (activity == null) {
			this.notifyAdsmogoAdRequestAdFail();
			return;
		}
		Manager.setPublishID(this.getAPPID_1(), activity);
		adView = new BannerAdView(activity, this.getAPPID_2());
		adView.setListener(new ZmediaBannerListener(this));
		this.addAdView(adView);
	}
}

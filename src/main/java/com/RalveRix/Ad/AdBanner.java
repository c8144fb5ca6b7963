/*
 * Picks one banner ad network for a caller-supplied LinearLayout and adds that network's view to
 * it. Every availability flag and key comes from AdConfig, so AdConfig.init must run first.
 * loadBanner tries the networks in a fixed order and stops at the first one present. show and
 * showBanner are plain aliases for it, and clearBannerCache releases the AdsMogo layout cache.
 */
package com.RalveRix.Ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.android.vip.feng.ui.DevInstance;

import com.adsmogo.adview.AdsMogoLayout;
import com.baidu.appx.BDBannerAd;

public class AdBanner {
	/**
	 * The availability guard means the AdsMogo class is only touched when AdConfig.init found it
	 * on the classpath.
	 */
	public static void clearBannerCache() {
		if (AdConfig.isAdsMogoAvailable())
			AdsMogoLayout.clear();
	}
	/**
	 * Returns true once a network is chosen, even when its key is missing and no view is added.
	 * Returns false only when none of the four SDKs was found.
	 */
	public static boolean loadBanner(Activity a,LinearLayout adLayout) {
		Log.e("AzAd",AdConfig.isAdReceiverAvailable()+"(Azad)"+AdConfig.getAzAppKey());
		if(AdConfig.isBaiduAvailable())
		{
			BDBannerAd ad=new BDBannerAd(a,AdConfig.getBaiduAppId(),AdConfig.getBaiduAdPlaceId());
			ad.setAdListener(new BaiduBannerListener());
			adLayout.addView(ad);
			return true;
		}
		else{
			if(AdConfig.isMmadAvailable())
			{
				if(AdConfig.getMmadUid()==null)
				{
					Log.e("BannerAd","MmadUID is null");
				}
				else
				{
					DevInstance.getInstance().loadInterDev(2, 2, adLayout);
				}
				return true;
			}
			else{
				if(AdConfig.isAdReceiverAvailable())
				{
					if(AdConfig.getAzAppKey()!=null)
					{
						com.fw.bn.AdBanner banner=new com.fw.bn.AdBanner(a);
						banner.setAppKey(AdConfig.getAzAppKey());
						adLayout.addView(banner);
						banner.setRecevieAdListener(new BannerVisibilityListener(adLayout));
					}
					return true;
				}
				if (AdConfig.isAdsMogoAvailable()) {
					AdsMogoLayout adsMogoLayout = new AdsMogoLayout(a,
							AdConfig.getMogoId());
					adsMogoLayout.setAdsMogoListener(new AdsMogoListenerImpl());

					FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					p.bottomMargin = 0;
					// Inserted at index 0, full width and content height, so it sits above
					// anything already in adLayout.
					adLayout.addView(adsMogoLayout, 0, p);
					return true;
				}
			}
		}
		return false;

	}

	public static boolean show(Activity a,LinearLayout adLayout) {
		return loadBanner(a, adLayout);
	}

	public static boolean showBanner(Activity a,LinearLayout adLayout) {
		return loadBanner(a, adLayout);
	}
}

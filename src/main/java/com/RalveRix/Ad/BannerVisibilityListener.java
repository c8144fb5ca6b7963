/*
 * Shows or hides the banner container that AdBanner passes in, depending on which callback the fw
 * banner fires, so a failed load leaves no empty slot.
 */
package com.RalveRix.Ad;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.fw.bn.AdBanner;
import com.fw.bn.RecevieAdListener;

final class BannerVisibilityListener implements RecevieAdListener{
	final LinearLayout layout;
	BannerVisibilityListener(LinearLayout layout)
	{
		this.layout=layout;
	}
	// success
	@Override
	public void a(AdBanner banner) {
		Log.e("AzAd","success");
		layout.setVisibility(View.VISIBLE);
		
	}

	// failure
	@Override
	public void b(AdBanner banner) {
		Log.e("AzAd",banner.getAppKey());
		layout.setVisibility(View.GONE);
	}
}

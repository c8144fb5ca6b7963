/*
 * Bridges zmedia banner callbacks to its ZhiMeiBannerCustomAdapter. Success and failure are
 * forwarded as AdsMogo request notifications, while request start and click are only logged.
 */
package com.RalveRix.Ad;

import com.RalveRix.Logger;
import com.zmedia.cn.adview.ZmediaListener;

class ZmediaBannerListener implements ZmediaListener
{
	final ZhiMeiBannerCustomAdapter adapter;
	ZmediaBannerListener(ZhiMeiBannerCustomAdapter adapter)
	{
		this.adapter=adapter;
	}
	// request started
	@Override
	public void a() {
		Logger.d("zmeinotify","onRequestAd");
	}

	// request succeeded
	@Override
	public void b() {
		Logger.d("zmeinotify","success");
		adapter.notifyAdsmogoAdRequestAdSuccess();
	}

	// request failed
	@Override
	public void c() {
		Logger.d("zmeinotify","failed");
		adapter.notifyAdsmogoAdRequestAdFail();
	}

	// ad clicked
	@Override
	public void d() {
		Logger.d("zmeinotify","onClickAd");
	}
	
	
}

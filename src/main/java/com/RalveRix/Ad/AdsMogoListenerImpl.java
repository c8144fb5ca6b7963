package com.RalveRix.Ad;

import android.view.ViewGroup;

import com.RalveRix.Logger;
import com.adsmogo.adapters.AdsMogoBannerCustomEventPlatformAdapter;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.controller.listener.AdsMogoListener;

/**
 * Banner listener attached by AdBanner. Its only real work is supplying a custom adapter
 * class, and the other callbacks do nothing.
 */
public class AdsMogoListenerImpl implements AdsMogoListener {

	@Override
	public void onClickAd(String adName) {
		// 用户点击该广告后会回调此接口
	}

	@Override
	public Class<? extends AdsMogoBannerCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platformEnum) {
		// Only platform 1 maps to an adapter, and only when zmedia is available. Every other case
		// returns null.
		if (platformEnum
				.equals(AdsMogoCustomEventPlatformEnum.AdsMogoCustomEventPlatform_1)) {
			// 注册智媒
			Logger.d("admanagera", AdConfig.isZmediaAvailable() + "");
			if (AdConfig.isZmediaAvailable()) {
				return ZhiMeiBannerCustomAdapter.class;
			}
		}
		return null;
	}

	@Override
	public void onCloseMogoDialog() {
		// 全屏幕广告关闭时调用此接口
	}

	@Override
	public void onFailedReceiveAd() {
		// 请求广告失败时回调此接口
	}

	@Override
	public void onInitFinish() {
	}

	@Override
	public void onRealClickAd() {
	}

	@Override
	public void onReceiveAd(ViewGroup adView, String adName) {
		// AdsMOGO SDK 成功请求并显示广告后，则回调此接口
	}

	@Override
	public void onRequestAd(String adName) {
		// AdsMOGO SDK请求广告时，回调此接口
	}

	@Override
	public boolean onCloseAd() {
		return false;
	}
}

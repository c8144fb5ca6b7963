/*
 * Listener that AdBanner attaches to each Baidu banner. Every callback only logs a fixed message
 * and changes no layout state.
 */
package com.RalveRix.Ad;

import android.util.Log;

import com.baidu.appx.BDBannerAd;

final class BaiduBannerListener implements BDBannerAd.BannerAdListener{

	@Override
	public void a() {
		Log.e("baidu ad","load success");
	}

	@Override
	public void b() {
		Log.e("baidu ad","load failure");
	}

	@Override
	public void c() {
		Log.e("baidu ad","on show");
	}

	@Override
	public void d() {
		Log.e("baidu ad","load click");
	}

	@Override
	public void e() {
		Log.e("baidu ad","leave app");
	}

}

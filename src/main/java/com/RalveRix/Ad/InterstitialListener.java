/*
 * Receives the SDK's interstitial callbacks for one InterstitialAdManager. Most callbacks only
 * log. A show posts STATUS_SHOWN to the manager's Handler, and a manual close posts STATUS_CLOSED.
 * A tap on the close button opens a yes/no dialog on the manager's activity, and
 * ConfirmCloseListener performs the actual close. setView supplies the view returned to the SDK.
 */
package com.RalveRix.Ad;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.RalveRix.Logger;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;

/** 全屏广告回调函数 */

class InterstitialListener implements AdsMogoInterstitialListener{
	final InterstitialAdManager adManager;
	private View view;
	InterstitialListener(InterstitialAdManager adManager) {
		this.adManager = adManager;
		view = null;
	}
	public void setView( View view ){
		this.view = view;
	}
	@Override
	public void onInitFinish() {
		Log.i("interstitial init finish","interstitial init finish");
	}

	@Override
	public void onInterstitialClickAd(String adsMogoClickType) {
		Logger.debug("AdsMOGO SDK", "onInterstitialClickAd:"
				+ adsMogoClickType);
	}

	@Override
	public void onInterstitialRealClickAd(String adsMogoClickType) {
		Logger.debug("AdsMOGO SDK", "onInterstitialRealClickAd:"
				+ adsMogoClickType);
	}

	@Override
	public boolean onInterstitialStaleDated(String autoStaleDated) {
		Logger.debug("AdsMOGO SDK", "onInterstitialStaleDated:"
				+ autoStaleDated);
		// Always reports false, whatever autoStaleDated holds.
		return false;
	}

	@Override
	public boolean onInterstitialClickCloseButton() {
		Logger.debug("AdsMOGO SDK", "onInterstitialClickCloseButton");
		// Needs adManager.activity to be set, because the dialog is built on that activity.
		AlertDialog dialog = new AlertDialog.Builder(adManager.activity).create();
		dialog.setMessage("是否关闭广告？");
		dialog.setButton("是", new ConfirmCloseListener(this));

		dialog.setButton2("否", new DismissListener(this));
		dialog.show();

		// Returns true once the dialog is shown; the interstitial stays open until "yes" is
		// pressed.
		return true;
	}

	@Override
	public void onInterstitialCloseAd(boolean autoFinish) {
		Logger.debug("AdsMOGO SDK", "onInterstitialCloseAd");
		// An automatic close only logs; only a manual close notifies the Handler.
		if (autoFinish) {
			Log.d("AdsMOGO SDK", "=====自动关闭=====  ");
		} else {
			Log.d("AdsMOGO SDK", "=====手动关闭=====  ");
			if ( adManager.handler != null)
				adManager.handler.sendEmptyMessage(InterstitialAdManager.STATUS_CLOSED);
		}
	}

	@Override
	public View onInterstitialGetView() {
		Logger.debug("AdsMOGO SDK", "onInterstitialGetView");
		// Null until setView has been called.
		return view;
	}

	@Override
	public void onShowInterstitialScreen(String platform) {
		Logger.debug("AdsMOGO SDK", "onShowInterstitialScreen:"
				+ platform);
		if ( adManager.handler != null)
			adManager.handler.sendEmptyMessage(InterstitialAdManager.STATUS_SHOWN);
		Log.e("anwoTestAd", "======onShowInterstitialScreen=====");
	}
	@Override
	public Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum customAdapter) {
		// Always returns null, so no custom adapter class is supplied for any platform.
		return null;
	}
	
	@Override
    public void onVideoReward(String platform, double reward) {
       
    }
}

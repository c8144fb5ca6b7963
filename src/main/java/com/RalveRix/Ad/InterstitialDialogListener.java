/*
 * AdsMogo interstitial listener for AdwoInterstitialController that turns ad events into Handler
 * messages and asks before closing. Pressing the close button opens a yes/no AlertDialog on the
 * owner's activity, whose buttons go to DialogConfirmListener and DialogCancelListener. A close
 * posts ACTION_CLOSE and a shown screen posts ACTION_SHOW. The other callbacks only log or return
 * fixed values.
 */
package com.RalveRix.Ad;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.RalveRix.Logger;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;

class InterstitialDialogListener implements AdsMogoInterstitialListener {
	final AdwoInterstitialController owner;
	InterstitialDialogListener(AdwoInterstitialController owner)
	{
		this.owner=owner;
	}
	@Override
	public Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platformEnum) {
		// Null means no custom event adapter is offered for interstitials.
		return null;
	}

	@Override
	public void onInitFinish() {

	}

	@Override
	public void onInterstitialClickAd(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialClickAd:" + adName);
	}

	@Override
	public boolean onInterstitialClickCloseButton() {
		Logger.d("AdsMOGO SDK", "onInterstitialClickCloseButton");
		Log.v("xkq", "=====关闭按钮回调=====  ");
		// Uses owner.activity, the one given to the controller's constructor; updateActivity does
		// not change it.
		AlertDialog closeDialog = new AlertDialog.Builder(owner.activity)
				.create();
		closeDialog.setMessage("是否关闭广告？");
		closeDialog.setButton("是", new DialogConfirmListener(this));
		closeDialog.setButton2("否", new DialogCancelListener(this));

		// 显示对话框
		closeDialog.show();
		// Returns true after showing the dialog; the ad itself is closed only by
		// DialogConfirmListener.
		return true;
	}

	@Override
	/*
	 * flag ==true 表示自动关闭 ==false 表示手动关闭
	 */
	public void onInterstitialCloseAd(boolean flag) {
		Logger.d("AdsMOGO SDK", "onInterstitialCloseAd");
		if (flag) {
			Log.d("AdsMOGO SDK", "=====自动关闭=====  ");
			// 自动关闭
		} else if (!flag) {
			Log.d("AdsMOGO SDK", "=====手动关闭=====  ");
			// 手动关闭
		}
		// Posted for both automatic and manual closes; the flag only changes what is logged.
		owner.handler.sendEmptyMessage(AdwoInterstitialController.ACTION_CLOSE);

	}

	@Override
	public View onInterstitialGetView() {
		Logger.d("AdsMOGO SDK", "onInterstitialGetView");
		return null;
	}

	@Override
	public void onInterstitialRealClickAd(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialRealClickAd:" + adName);

	}

	@Override
	public boolean onInterstitialStaleDated(String adName) {
		Logger.d("AdsMOGO SDK", "onInterstitialStaleDated:" + adName);
		return false;
	}

	@Override
	public void onShowInterstitialScreen(String adName) {
		Logger.d("AdsMOGO SDK", "onShowInterstitialScreen:" + adName);
		owner.handler.sendEmptyMessage(AdwoInterstitialController.ACTION_SHOW);
		Log.e("TestAdSecond", "======onShowInterstitialScreen=====");
	}

	@Override
	public void onVideoReward(String adName, double reward) {
		
	}
}

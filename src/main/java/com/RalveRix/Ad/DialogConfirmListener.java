/*
 * Handles the yes button of the close dialog built by InterstitialDialogListener.
 */
package com.RalveRix.Ad;

import android.content.DialogInterface;

import com.adsmogo.interstitial.AdsMogoInterstitialManager;

/**
 * 
 * 关闭广告确认框中点击“是”时执行的事件
 * 
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {

	final InterstitialDialogListener owner;
	DialogConfirmListener(InterstitialDialogListener owner)
	{
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Closing and the ACTION_CLOSE message happen only when a default interstitial exists, and
		// the dialog is dismissed either way. owner.owner is the AdwoInterstitialController whose
		// handler receives the message.
		if (AdsMogoInterstitialManager.shareInstance()
				.defaultInterstitial() != null) {
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitial().closeAdsMogoInterstitial();
			owner.owner.handler.sendEmptyMessage(AdwoInterstitialController.ACTION_CLOSE);
			
		}
		dialog.dismiss();
	}
}

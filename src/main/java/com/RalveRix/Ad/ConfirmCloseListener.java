/*
 * Handles the "yes" button of the close-confirmation dialog built by InterstitialListener, closing
 * the SDK default interstitial and posting STATUS_CLOSED to the owning manager's Handler.
 */
package com.RalveRix.Ad;

import android.content.DialogInterface;

import com.adsmogo.interstitial.AdsMogoInterstitialManager;

//确认关闭按钮监听
class ConfirmCloseListener implements DialogInterface.OnClickListener {
	final InterstitialListener listener;

	ConfirmCloseListener(final InterstitialListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AdsMogoInterstitialManager.shareInstance().defaultInterstitial() != null) {
			AdsMogoInterstitialManager.shareInstance()
					.defaultInterstitial().closeAdsMogoInterstitial();
			// Only reached when a default interstitial existed, so pressing "yes" with none posts
			// no message.
			if ( listener.adManager.handler != null)
				listener.adManager.handler.sendEmptyMessage(InterstitialAdManager.STATUS_CLOSED);
		}
		dialog.dismiss();
	}
	
}

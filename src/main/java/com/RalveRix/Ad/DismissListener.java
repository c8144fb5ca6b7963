/*
 * Handles the "no" button of the close-confirmation dialog; it dismisses the dialog and leaves the
 * interstitial open.
 */
package com.RalveRix.Ad;

import android.content.DialogInterface;

//取消按钮监听
class DismissListener implements DialogInterface.OnClickListener {
	final InterstitialListener listener;

	DismissListener(final InterstitialListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}

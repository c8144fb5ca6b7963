/*
 * Handles the no button of the close dialog. It only dismisses the dialog, so the interstitial
 * stays shown and the handler gets no message.
 */
package com.RalveRix.Ad;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{
	final InterstitialDialogListener owner;
	DialogCancelListener(InterstitialDialogListener owner)
	{
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

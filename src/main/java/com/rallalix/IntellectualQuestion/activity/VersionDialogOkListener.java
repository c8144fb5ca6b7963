/*
 * OK button of the version dialog. The alert closes on its own and this handler adds nothing.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.DialogInterface;

class VersionDialogOkListener implements DialogInterface.OnClickListener {

	final MySetting settingActivity;

	VersionDialogOkListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 仅关闭对话框

	}

}

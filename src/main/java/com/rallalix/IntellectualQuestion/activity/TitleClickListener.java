/*
 * Hidden version trigger on the settings title: three clicks within 1000 ms of the first show the
 * version dialog. The counter and times live on the settings activity.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;

class TitleClickListener implements View.OnClickListener {

	final MySetting settingActivity;

	TitleClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		Log.d("devtag", "版本信息");
		this.settingActivity.clickCount += 1;
		if (this.settingActivity.clickCount == 1) {
			this.settingActivity.startTime = System.currentTimeMillis();
		} else if (this.settingActivity.clickCount == 3) {
			this.settingActivity.endTime = System.currentTimeMillis();
			// With clicks at 0, 400 and 900 ms, 900 < 1000 holds and the dialog shows; a third
			// click at 1200 ms shows nothing. The count resets to 0 after every third click, so
			// the next click starts a new window.
			if (this.settingActivity.endTime - this.settingActivity.startTime < 1000) {
				this.settingActivity.showVersionDialog();
			}
			this.settingActivity.clickCount = 0;
		}
	}

}

/*
 * Back button of the settings screen. It stores back=true in the private "isFromBack" preferences,
 * then finishes the activity and logs it.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class SettingReturnClickListener implements View.OnClickListener{

	final MySetting settingActivity;
	SettingReturnClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		SharedPreferences share = this.settingActivity.getSharedPreferences(
				"isFromBack", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean("back", true);
		// commit writes synchronously, so the flag is saved before finish is called.
		editor.commit();

		this.settingActivity.finish();
		Log.d("MYSetting", "finish() success");
	}
}

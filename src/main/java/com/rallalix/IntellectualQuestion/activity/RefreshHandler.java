/*
 * Handler on the settings screen that, for any message, puts MainApp.cachedBitmap into the avatar
 * view. AvatarDownloader sends the message when its download ends.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;
import android.os.Message;

import com.rallalix.IntellectualQuestion.MainApp;

class RefreshHandler extends Handler {

	final MySetting settingActivity;
	RefreshHandler(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 把刚在下载线程中获取到的图片显示出来
		if (MainApp.cachedBitmap != null) {

			this.settingActivity.avatarView.setImageBitmap(MainApp.cachedBitmap);
		}
	}
}

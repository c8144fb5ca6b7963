/*
 * Receives the user profile from the social platform. On status 200 with data, it builds a
 * UserInfo from "screen_name" and "profile_image_url" and adds it to MainApp.signedInUsers. It
 * then shows the logged-in state on the settings screen and starts an AvatarDownloader thread for
 * the picture.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.user.UserInfo;

import java.util.Map;

/***
 * 用于处理数据回调
 */
class PlatformInfoCallback implements UMDataListener {

	final MySetting settingActivity;
	private String uid = null;
	private int mode = ViewRegistry.getInstance().getTheme();

	public PlatformInfoCallback(MySetting settingActivity, String uid) {
		this.settingActivity = settingActivity;
		this.uid = uid;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) 
		{
			UserInfo user = new UserInfo();
			user.setNickname("");
			user.setUserName((String) info.get("screen_name"));
			user.setAvatarUrl((String) info.get("profile_image_url"));
			// The platform uid given to the constructor is stored in the user's school name field.
			user.setSchoolName(this.uid);
			MainApp.signedInUsers.add(user);
			// The label shows the name of the head of signedInUsers.
			this.settingActivity.loginStatus.setText(MainApp.signedInUsers
					.element().getUserName());
			this.settingActivity.loginStatusText.setText("已登录");
			this.settingActivity.logoutButton.setVisibility(View.VISIBLE);
			// The download runs off the UI thread; AvatarDownloader then signals
			// settingActivity.handler.
			new Thread(new AvatarDownloader(this)).start();
		} 
		else 
		{
			// A failed or empty result is only logged with its status; nothing on screen changes.
			Log.d("TestData", "发生错误：" + status);
		}
	}
}

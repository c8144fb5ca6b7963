/*
 * Callback for removing platform authorization. On status 200 it empties MainApp.signedInUsers and
 * returns the settings screen to its logged-out look: default labels, hidden logout button and the
 * default avatar.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.puzzlezhentan.R;

class OauthDeleteCallback implements SocializeClientListener {

	final MySetting settingActivity;

	OauthDeleteCallback(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	/**
	 * Nothing happens when the removal starts.
	 */
	@Override
	public void onStart() {

	}

	/**
	 * 当操作完成后进行回调
	 * 
	 * @param status
	 *            ,返回码。如果值为200表示删除授权成功
	 * @param entity
	 *            ，实体类，可以忽略
	 */
	@Override
	public void onComplete(int status, SocializeEntity entity) {
		// Any status other than 200 leaves the users, labels and avatar as they were.
		if (status == 200) {
			MainApp.signedInUsers.clear();
			this.settingActivity.loginStatus.setText("用户名");
			this.settingActivity.loginStatusText.setText("未登录");
			this.settingActivity.logoutButton.setVisibility(View.GONE);
			this.settingActivity.avatarView
					.setImageResource(R.drawable.mine);
			// The cached avatar is recycled and cleared, so RefreshHandler has nothing left to
			// show and the bitmap memory is released.
			if (MainApp.cachedBitmap != null) {
				MainApp.cachedBitmap.recycle();
				MainApp.cachedBitmap = null;
			}
		}
	}
}

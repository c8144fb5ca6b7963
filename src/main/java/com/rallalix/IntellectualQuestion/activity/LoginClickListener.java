/*
 * Handles the login button on the settings screen. When the user is not authorized, it opens
 * ShareLoginView with a bundle describing the current question, if there is one. When the user is
 * authorized, it asks in an alert whether to log out. Confirm goes to LogoutConfirmListener and
 * cancel to LogoutCancelListener.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallalix.puzzlezhentan.R;

/**
 * 登录按钮的点击事件监听
 */
class LoginClickListener implements View.OnClickListener {

	final MySetting settingActivity;

	LoginClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		if (!this.settingActivity.isAuthorized()) 
		{
			Intent toMyAccount = new Intent(this.settingActivity,
					ShareLoginView.class);

			Bundle bundle = new Bundle();
			// The puzzle extras are added only when currentQuestion is set. The "setting" flag of 1 is
			// sent either way.
			if (this.settingActivity.currentQuestion != null) 
			{
				bundle.putInt("puzzleid", this.settingActivity.currentQuestion.getId());
				bundle.putString("puzzlecommend", this.settingActivity.currentQuestion.getTip());
				bundle.putString("puzzleimageurl", this.settingActivity.currentQuestion.getImageUrl());
				// Keys pair with getters exactly as written here. The level goes under
				// "puzzle_comment_count", the type under "puzzlename" and the category under
				// "puzzletime". Any reader of these extras must use these keys.
				bundle.putInt("puzzle_comment_count", this.settingActivity.currentQuestion.getLevel());
				bundle.putString("puzzlename", this.settingActivity.currentQuestion.getType());
				bundle.putString("puzzletext", this.settingActivity.currentQuestion.getContent());
				bundle.putString("puzzletime", this.settingActivity.currentQuestion.getCategory());
				// The user fields carry the fixed strings "not_comment" and "not_quote", not real
				// user data.
				bundle.putString("user_name", "not_comment");
				bundle.putString("user_comment", "not_quote");
			}
			bundle.putInt("setting", 1);
			toMyAccount.putExtras(bundle);

			this.settingActivity.startActivity(toMyAccount);
		} 
		else 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this.settingActivity);
			builder.setIcon(R.drawable.ic_launcher);
			builder.setTitle(this.settingActivity.getResources()
					.getString(R.string.app_name));
			builder.setMessage("是否退出登录？");
			// Both alert listeners receive this instance; the confirm one reaches settingActivity
			// through it.
			builder.setPositiveButton("退出", new LogoutConfirmListener(this));
			builder.setNegativeButton("取消", new LogoutCancelListener(this));
			builder.show();
		}
	}

}

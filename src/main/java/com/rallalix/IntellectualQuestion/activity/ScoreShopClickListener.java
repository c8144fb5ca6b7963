package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;

/**
 * Starts a rewarded video from the settings screen; MySetting, the video callback, credits it.
 */
class ScoreShopClickListener implements View.OnClickListener {

	final MySetting settingActivity;

	ScoreShopClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		// No GameState.setCurrentState call is made here, so the state last set stays in force.
		GameState.setAdsEnabled(true);
		VideoAds.requestVideo(settingActivity);
		VideoAds.showVideo(settingActivity);
	}

}

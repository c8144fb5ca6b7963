/*
 * Starts a rewarded video from the question detail screen. It marks GameState with ads enabled and
 * the detailPage state before requesting and showing the video, the same steps the analysis
 * dialog's video listener takes with the analysis state.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

class DetailVideoAdListener implements View.OnClickListener {
	final DetailedQuestionView view;

	DetailVideoAdListener(DetailedQuestionView questionView) {
		this.view = questionView;
	}

	@Override
	public void onClick(View view) {
		GameState.setAdsEnabled(true);
		GameState.setCurrentState(QuestionState.detailPage);
		this.view.trackEvent("click_video_ad");
		VideoAds.requestVideo(this.view);
		VideoAds.showVideo(this.view);
	}
}

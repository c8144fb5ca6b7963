/*
 * Starts a rewarded video from the analysis dialog. It enables ads in GameState and sets the
 * current state to analysis, then requests and shows a video with the question screen as context.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

class AnalysisVideoAdListener2 implements View.OnClickListener {
    final AnalysisAlertDialog2 dialog;

    AnalysisVideoAdListener2(AnalysisAlertDialog2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        GameState.setAdsEnabled(true);
        GameState.setCurrentState(QuestionState.analysis);
        this.dialog.view.trackEvent("click_video_ad");
        VideoAds.requestVideo(this.dialog.view);
        VideoAds.showVideo(this.dialog.view);
    }
}

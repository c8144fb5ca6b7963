/*
 * On click, turns ads on in the shared game state and marks the current state as wrong. It then
 * records a click event, and requests and shows a video ad for the dialog's activity.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

class VideoAdClickListener2 implements View.OnClickListener {
    final AnswerSelectionDialog3 dialog;

    VideoAdClickListener2(AnswerSelectionDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameState.setAdsEnabled(true);
        GameState.setCurrentState(QuestionState.wrong);
        this.dialog.view.trackEvent("click_video_ad");
        VideoAds.requestVideo(this.dialog.view);
        VideoAds.showVideo(this.dialog.view);
    }
}

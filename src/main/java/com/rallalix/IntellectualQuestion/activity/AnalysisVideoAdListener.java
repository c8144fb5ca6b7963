/*
 * Starts a rewarded video from the analysis dialog. GameState is set to ads enabled and the
 * analysis state before the video is requested and shown, so that state is in place while the
 * video runs.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

class AnalysisVideoAdListener implements View.OnClickListener {
    final AnalysisAlertDialog dialog;

    AnalysisVideoAdListener(AnalysisAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameState.setAdsEnabled(true);
        GameState.setCurrentState(QuestionState.analysis);
        dialog.activity.trackEvent("click_video_ad");
        // requestVideo and showVideo are called back to back on the same activity.
        VideoAds.requestVideo(dialog.activity);
        VideoAds.showVideo(dialog.activity);
    }
}

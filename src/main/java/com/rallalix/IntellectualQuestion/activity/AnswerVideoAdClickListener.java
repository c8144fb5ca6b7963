/*
 * Starts a rewarded video from the answer dialog. It enables ads in GameState, records
 * QuestionState.wrong, logs a click event, then requests and shows a video.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

    class AnswerVideoAdClickListener implements View.OnClickListener {
         final AnswerSelectionDialog2 dialog;
        
        public AnswerVideoAdClickListener(AnswerSelectionDialog2 dialog) {
            this.dialog = dialog;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // GameState is set before the video calls, so the state is in place once they begin;
            // the dialog itself is left open.
            GameState.setAdsEnabled(true);
            GameState.setCurrentState(QuestionState.wrong);
            dialog.mainActivity.trackEvent("click_video_ad");
            // 请求视频广告并展示
            VideoAds.requestVideo(dialog.mainActivity);
            VideoAds.showVideo(dialog.mainActivity);
        }
    }

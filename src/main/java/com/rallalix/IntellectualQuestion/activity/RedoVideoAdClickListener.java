/*
 * Starts a rewarded video from the redo dialog. It matches the answer dialog's video listener
 * except that it stores QuestionState.redo in GameState.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

    class RedoVideoAdClickListener implements View.OnClickListener {
         final RedoAnswerDialog dialog;
        
        public RedoVideoAdClickListener(RedoAnswerDialog dialog) {
            this.dialog = dialog;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // GameState is updated before the video is requested and shown, and the dialog is left
            // open.
            GameState.setAdsEnabled(true);
            GameState.setCurrentState(QuestionState.redo);
            dialog.mainActivity.trackEvent("click_video_ad");
            // 请求视频广告并展示
            VideoAds.requestVideo(dialog.mainActivity);
            VideoAds.showVideo(dialog.mainActivity);
        }
    }

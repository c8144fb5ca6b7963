/*
 * Handles the main screen's video-ad button. It marks ads enabled and sets the state to mainPage
 * in GameState, records a click event, then requests and shows a video. Finally it logs a mainIQ
 * analytics event.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.RalveRix.video.VideoAds;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;

class VideoAdClickListener implements View.OnClickListener {
    final MainActivity activity;

    VideoAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameState.setAdsEnabled(true);
        // mainPage is set here, whereas the analysis dialog's button sets analysis, so GameState
        // records which screen asked for the video.
        GameState.setCurrentState(QuestionState.mainPage);
        activity.trackEvent("click_video_ad");
        VideoAds.requestVideo(activity);
        VideoAds.showVideo(activity);
        MobclickAgent.onEvent(activity, "mainIQ");
    }
}

/*
 * Applies startup config values on the select screen. These are the short and long interstitial ad
 * intervals, in seconds, and the video reward points.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.server.StartupCallback;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;
import com.rallalix.IntellectualQuestion.reward.GameState;

import java.util.Map;

class SelectConfigListener implements StartupCallback {
    final SelectActivity activity;

    SelectConfigListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(XmlConfigParser config, Map<String, String> values) {
        // Each key is applied only when present, and an absent key leaves its setting unchanged. A
        // value that is not a whole number makes parseInt throw, and the keys after it are then
        // not applied.
        if (values.get("skip_time_interval") != null)
            InterstitialAds.setShortIntervalSeconds(Integer.parseInt(values.get("skip_time_interval")));
        if (values.get("updown_time_interval") != null)
            InterstitialAds.setLongIntervalSeconds(Integer.parseInt(values.get("updown_time_interval")));
        if (values.get("video_reward_points") != null)
            GameState.setVideoReward(Integer.parseInt(values.get("video_reward_points")));

    }
}

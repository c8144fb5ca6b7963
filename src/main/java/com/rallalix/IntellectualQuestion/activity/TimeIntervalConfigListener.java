/*
 * Applies the ad interval values from startup config on the section screen. These are the short,
 * long and total minimum intervals in seconds, and the last two are also logged.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;

import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.server.StartupCallback;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;

import java.util.Map;

class TimeIntervalConfigListener implements StartupCallback {
    final SectionActivity activity;

    TimeIntervalConfigListener(SectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(XmlConfigParser config, Map<String, String> values) {
        // Each key is applied only when present, and a missing key keeps its current interval. A
        // value that is not a whole number makes parseInt throw, so the keys after it are not
        // applied.
        if (values.get("skip_time_interval") != null)
            InterstitialAds.setShortIntervalSeconds(Integer.parseInt(values
                    .get("skip_time_interval")));
        if (values.get("updown_time_interval") != null) {
            InterstitialAds.setLongIntervalSeconds(Integer.parseInt(values
                    .get("updown_time_interval")));
            Log.i("updown time", values.get("updown_time_interval"));
        }
        // 总的ad间隔
        if (values.get("total_interval") != null) {
            InterstitialAds.setMinIntervalSeconds(Integer.parseInt(values
                    .get("total_interval")));
            Log.i("total time", values.get("total_interval"));
        }
    }
}

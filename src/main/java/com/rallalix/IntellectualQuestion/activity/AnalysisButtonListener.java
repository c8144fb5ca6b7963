/*
 * Opens AnalysisActivity for MainActivity's current question and then reports the view to a stats
 * URL on a background thread. The reported event type depends on the question's answer state.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;

class AnalysisButtonListener implements View.OnClickListener {
    final MainActivity activity;

    AnalysisButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                AnalysisActivity.class);
        // clickCount is set to 1 before leaving the screen, as the other navigation listeners in
        // this package do.
        activity.clickCount = 1;
        // The device id and the puzzle id are passed as extras under the keys udid and puzzleid.
        intent.putExtra("udid", DeviceUtil.getDeviceId(activity));
        intent.putExtra("puzzleid", activity.currentQuestion.getId());
        activity.startActivity(intent);
        EventType eventType = EventType.defaultAnalysis;
        // State 2 reports correctAnalysis and state 1 reports wrongAnalysis. Every other state
        // keeps defaultAnalysis.
        if (activity.currentQuestion.getAnswerState() == 2) {
            eventType = EventType.correctAnalysis;
        } else if (activity.currentQuestion.getAnswerState() == 1) {
            eventType = EventType.wrongAnalysis;
        }
        String url = DeviceUtil.buildAnswerStatUrl(activity,
                activity.currentQuestion.getId(),
                eventType,
                MainApp.getInstance().valueManager.getUserId());
        MobclickAgent.onEvent(activity, "analysis");
        // The stats request is started only after the activity has been launched, so a failed
        // request does not block navigation.
        activity.startLoadThread(url);
    }
}

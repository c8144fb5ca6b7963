/*
 * Starts AnalysisActivity for the current question, passing the device id and the question id as
 * extras. It then records the view both as a MobclickAgent event and as a stat URL sent through
 * runInBackground. No points are checked or spent here.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;

class AnalysisButtonListener2 implements View.OnClickListener {
    final DetailedQuestionView view;

    AnalysisButtonListener2(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.view, AnalysisActivity.class);
        intent.putExtra("udid", DeviceUtil.getDeviceId(this.view));
        intent.putExtra("puzzleid", this.view.question.getId());
        this.view.startActivity(intent);
        // Answer state 2 reports correctAnalysis and state 1 reports wrongAnalysis; every other
        // state, such as 0 or 3, keeps defaultAnalysis.
        EventType type = EventType.defaultAnalysis;
        if (this.view.question.getAnswerState() == 2) {
            type = EventType.correctAnalysis;
        } else if (this.view.question.getAnswerState() == 1) {
            type = EventType.wrongAnalysis;
        }
        // The stat URL ties question id, event type and current user id together; runInBackground
        // sends it after the activity launch has been requested.
        String url = DeviceUtil.buildAnswerStatUrl(this.view, this.view.question.getId(), type, MainApp.getInstance().valueManager.getUserId());
        MobclickAgent.onEvent(this.view, "analysis");
        this.view.runInBackground(url);
    }
}

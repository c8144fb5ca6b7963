/*
 * Opens the points offer wall over the dialog's activity when clicked, then records an analytics
 * event chosen by the question's answer state and writes a debug log line.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;

class PointsWallClickListener implements View.OnClickListener {
    final AnswerSelectionDialog3 dialog;

    PointsWallClickListener(AnswerSelectionDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainApp.getInstance().getPointsManager().showOfferWall(this.dialog.view);
        // Only states 1 and 2 record an event; the wall has already opened whatever the state is.
        if (this.dialog.view.question.getAnswerState() == 1) {
            MobclickAgent.onEvent(this.dialog.view, "alertWall");
        } else if (this.dialog.view.question.getAnswerState() == 2) {
            MobclickAgent.onEvent(this.dialog.view, "wrongWall");
        }
        Log.d(this.dialog.view.tag, "\u7b54\u5bf9/\u7b54\u9519 \u53bb\u79ef\u5206\u5546\u57ce\u6210\u529f");
    }
}

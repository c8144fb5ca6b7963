package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ShareClickListener implements View.OnClickListener {
    final AnswerSelectionDialog3 dialog;

    ShareClickListener(AnswerSelectionDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The share event name depends on the state (1 or 2); other states log nothing, and the
        // dialog closes either way.
        this.dialog.view.shareHelper.shareQuestion(this.dialog.view.question);
        if (this.dialog.view.question.getAnswerState() == 1) {
            MobclickAgent.onEvent(this.dialog.view, "wrongShare");
        } else if (this.dialog.view.question.getAnswerState() == 2) {
            MobclickAgent.onEvent(this.dialog.view, "rightShare");
        }
        this.dialog.dismiss();
    }
}

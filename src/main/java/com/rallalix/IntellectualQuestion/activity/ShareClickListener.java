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
        // The share event name depends on attempts (1 or 2); other counts log nothing, and the
        // dialog closes either way.
        this.dialog.view.shareHelper.shareQuestion(this.dialog.view.question);
        if (this.dialog.view.question.getAttempts() == 1) {
            MobclickAgent.onEvent(this.dialog.view, "wrongShare");
        } else if (this.dialog.view.question.getAttempts() == 2) {
            MobclickAgent.onEvent(this.dialog.view, "rightShare");
        }
        this.dialog.dismiss();
    }
}

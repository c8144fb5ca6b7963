/*
 * Click handler holding the AnswerSelectionDialog3 it dismisses on any click of its view.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Closes the answer result dialog.
 */
class AnswerCloseListener implements View.OnClickListener {
    final AnswerSelectionDialog3 dialog;

    AnswerCloseListener(AnswerSelectionDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

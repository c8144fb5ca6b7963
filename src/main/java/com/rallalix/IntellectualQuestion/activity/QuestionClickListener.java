/*
 * Click handler that holds the question screen; each click reads that screen's question and share
 * helper at that moment, rather than when the listener is built.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Shares the current question through the screen's shareHelper.
 */
class QuestionClickListener implements View.OnClickListener {
    final DetailedQuestionView view;

    QuestionClickListener(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View view) {
        this.view.shareHelper.shareQuestion(this.view.question);
    }
}

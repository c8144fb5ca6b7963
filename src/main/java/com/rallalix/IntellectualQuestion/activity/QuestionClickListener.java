package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Forwards a click on the question to the screen's questionHandler, passing the current question.
 */
class QuestionClickListener implements View.OnClickListener {
    final DetailedQuestionView view;

    QuestionClickListener(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View view) {
        this.view.questionHandler.handle(this.view.question);
    }
}

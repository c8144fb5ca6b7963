/*
 * Records the tapped list position as the user's answer, redraws the answer list and saves the
 * question.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rallalix.IntellectualQuestion.MainApp;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    final DetailedQuestionView view;

    AnswerItemClickListener(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored once the answer state is anything other than 0 or 3, so a recorded
        // answer cannot be changed from the list.
        if (this.view.question.getAnswerState() == 3 || this.view.question.getAnswerState() == 0) {
            this.view.question.setUserAnswer(position);
            // Redraws the rows so the new selection shows before the save.
            this.view.answerAdapter.notifyDataSetChanged();
            MainApp.getInstance().questionManager.saveQuestion(this.view.question);
        }
    }
}

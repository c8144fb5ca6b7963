/*
 * Records the tapped answer option for the current question. Only in answer states 0 and 3 does
 * the list position become the user answer, after which the answer list refreshes and the question
 * is saved. In other states the tap is just logged.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.log.Logger;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug("MainActivity", "answerState is " + activity.currentQuestion.getAnswerState());
        if (activity.currentQuestion.getAnswerState() == 3
                || activity.currentQuestion.getAnswerState() == 0) {
            activity.currentQuestion.setUserAnswer(position);
            activity.answerAdapter.refreshViews();
            MainApp.getInstance().questionManager.saveQuestion(activity.currentQuestion);
        }
    }
}

package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;

/**
 * The previous-question button: moves the category back one question; the question manager's
 * callback then redraws the screen.
 */
class PreviousQuestionClickListener implements View.OnClickListener {
	final MainActivity activity;

	PreviousQuestionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the next button, this shows no loading dialog and makes no bounds check first.
		MainApp.getInstance().questionManager.moveToPrevious();
	}
}

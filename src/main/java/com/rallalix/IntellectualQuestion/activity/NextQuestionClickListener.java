package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;

/**
 * Shows the loading dialog and asks for the next question; the question manager's callback then
 * redraws the screen.
 */
class NextQuestionClickListener implements View.OnClickListener {
	final MainActivity activity;

	NextQuestionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is shown before the request starts, and nothing in this listener hides it
		// again.
		activity.loadingDialog.show();
		MainApp.getInstance().questionManager.startNextTask();
	}
}

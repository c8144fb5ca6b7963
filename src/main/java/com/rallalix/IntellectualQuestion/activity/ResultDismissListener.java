/*
 * Closing button of the answer result dialog. It asks QuestionManager to start its next task, then
 * dismisses the dialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.view.AnswerSelectionDialog;

class ResultDismissListener implements View.OnClickListener{

	final QuestionActivity questionActivity;
	final AnswerSelectionDialog dialog;
	ResultDismissListener(QuestionActivity questionActivity,AnswerSelectionDialog dialog) {
		this.questionActivity = questionActivity;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		QuestionManager.getInstance().startNextTask();
		dialog.dismiss();
	}
}

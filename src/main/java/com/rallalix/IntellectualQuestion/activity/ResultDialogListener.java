/*
 * Share button of the answer result dialog. It shares the question through a new ShareHelper, with
 * the question activity as context, and then closes the dialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.ShareHelper;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.AnswerSelectionDialog;

class ResultDialogListener implements View.OnClickListener{

	final QuestionActivity questionActivity;
	final Question question;
	final AnswerSelectionDialog dialog;
	ResultDialogListener(QuestionActivity questionActivity,Question question,AnswerSelectionDialog dialog) {
		this.questionActivity = questionActivity;
		this.question=question;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		ShareHelper sh = new ShareHelper(questionActivity);
		sh.shareQuestion(question);
		// The dialog is dismissed only after shareQuestion returns, so an exception thrown there
		// leaves it open.
		dialog.dismiss();
	}
}

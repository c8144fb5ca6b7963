/*
 * Confirms a skip. With fewer points than the absolute skip price, it shows the
 * insufficient-points dialog. Otherwise it spends the price, stamps the skip date, starts the next
 * task, stores the question id as pending and shows loading. Both paths then close
 * questionActivity.skipDialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;

import java.util.Date;

class SkipDialogListener implements View.OnClickListener{

	final QuestionActivity questionActivity;
	final Question question;
	
	SkipDialogListener(QuestionActivity questionActivity,Question question) {
		this.questionActivity = questionActivity;
		this.question=question;
	}
	@Override
	public void onClick(View v) {
		if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(question.getSkipScore())) {
			InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
					questionActivity, question);
			hintDialog.show();
		} else {
			MainApp.getInstance().getPointsManager()
					.spendPoints(question.getSkipScore());
			// The date is set on the question object only; nothing here saves the question.
			question.setSkipDate(new Date());
			QuestionManager.getInstance().startNextTask();
			questionActivity.pendingQuestionId = question.getId();
			questionActivity.showLoading();
		}
		questionActivity.skipDialog.dismiss();
	}
}

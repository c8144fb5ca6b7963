package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.AnalysisDialog;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;

class AnalysisDialogListener implements View.OnClickListener{

	final QuestionActivity questionActivity;
	final Question question;
	final AnalysisDialog dialog;
	AnalysisDialogListener(QuestionActivity questionActivity,Question question,AnalysisDialog dialog) {
		this.questionActivity = questionActivity;
		this.question=question;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		Intent toQuestionAnalysis = new Intent(
				questionActivity, AnalysisActivity.class);
		toQuestionAnalysis.putExtra("puzzleid", question.getId());
		// Attempts 0 or 3 cost getViewCount(), 2 costs getTimeSpent(), and 1 costs
		// getPauseCount(). Any other value does nothing and leaves this dialog open.
		if (question.getAttempts() == 0 || question.getAttempts() == 3) {
			// The balance is compared with the absolute cost. For example, 10 points against a
			// cost of -15 compares with 15, so the insufficient-points dialog replaces this one.
			if (MainApp.getInstance().getSettings().getPoints() < Math
					.abs(question.getViewCount())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				dialog.dismiss();
			} else {
				// Points are spent and the question is saved with streak 1 before the analysis
				// screen opens.
				MainApp.getInstance().getSettings()
						.spendPoints(question.getViewCount());
				question.setStreak(1);
				MainApp.getInstance().adManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		} else if (question.getAttempts() == 2) {
			if (MainApp.getInstance().getSettings().getPoints() < Math
					.abs(question.getTimeSpent())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				dialog.dismiss();
			} else {
				MainApp.getInstance().getSettings()
						.spendPoints(question.getTimeSpent());
				question.setStreak(1);
				MainApp.getInstance().adManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		} else if (question.getAttempts() == 1) {
			if (MainApp.getInstance().getSettings().getPoints() < Math
					.abs(question.getPauseCount())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				dialog.dismiss();
			} else {
				MainApp.getInstance().getSettings()
						.spendPoints(question.getPauseCount());
				question.setStreak(1);
				MainApp.getInstance().adManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		}
	}

	
}

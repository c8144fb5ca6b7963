/*
 * Handles the confirm click on the analysis dialog. It picks a price from the question's answer
 * state and compares the user's points with the absolute value of that price. With too few points
 * it shows the insufficient-points dialog. Otherwise it spends the points, marks and saves the
 * question, and opens AnalysisActivity. Every handled state ends by dismissing the analysis
 * dialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.AnalysisDialog;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;

class AnalysisDialogListener implements View.OnClickListener{

	/**
	 * Serves as the Context for the new hint dialog and for starting the analysis screen.
	 */
	final QuestionActivity questionActivity;
	final Question question;
	/**
	 * The dialog this listener is attached to; each handled branch closes it.
	 */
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
		// Only the question id travels to the analysis screen, under the extra key "puzzleid".
		toQuestionAnalysis.putExtra("puzzleid", question.getId());
		// States 0 or 3 cost getDirectAnalysisScore(), 2 costs getCorrectAnalysisScore(), and 1
		// costs getWrongAnalysisScore(). Any other value does nothing and leaves this dialog open.
		if (question.getAnswerState() == 0 || question.getAnswerState() == 3) {
			// Math.abs means a price stored as a negative number compares by its size. For
			// example, with 5 points and a price of -8, 5 < 8 holds, so the hint dialog is shown
			// and nothing is spent.
			if (MainApp.getInstance().getPointsManager().getPoints() < Math
					.abs(question.getDirectAnalysisScore())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				// The analysis dialog is closed after the hint dialog is shown, so only the hint
				// stays on screen.
				dialog.dismiss();
			} else {
				// Points are spent and the question is saved with analyzed 1 before the analysis
				// screen opens.
				MainApp.getInstance().getPointsManager()
						.spendPoints(question.getDirectAnalysisScore());
				question.setAnalyzed(1);
				MainApp.getInstance().questionManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		} else if (question.getAnswerState() == 2) {
			if (MainApp.getInstance().getPointsManager().getPoints() < Math
					.abs(question.getCorrectAnalysisScore())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				dialog.dismiss();
			} else {
				MainApp.getInstance().getPointsManager()
						.spendPoints(question.getCorrectAnalysisScore());
				question.setAnalyzed(1);
				MainApp.getInstance().questionManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		} else if (question.getAnswerState() == 1) {
			if (MainApp.getInstance().getPointsManager().getPoints() < Math
					.abs(question.getWrongAnalysisScore())) {
				InsufficientPointsDialog hintDialog = new InsufficientPointsDialog(
						questionActivity, question);
				hintDialog.show();
				dialog.dismiss();
			} else {
				MainApp.getInstance().getPointsManager()
						.spendPoints(question.getWrongAnalysisScore());
				question.setAnalyzed(1);
				MainApp.getInstance().questionManager.saveQuestion(question);
				questionActivity.startActivity(toQuestionAnalysis);
				dialog.dismiss();
			}
		}
	}

	
}

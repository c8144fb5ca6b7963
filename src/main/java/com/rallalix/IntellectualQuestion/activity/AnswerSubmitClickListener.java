/*
 * Runs on the submit button. It updates the answer counts and points, stamps the date and saves
 * the question before the screen is redrawn.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;
import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Date;

/**
 * Submits the chosen answer: scores it, counts it, saves it, reports it and shows the result
 * dialog.
 */
class AnswerSubmitClickListener implements View.OnClickListener {
	final MainActivity activity;

	AnswerSubmitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Question question = activity.currentQuestion;
		// NO_ANSWER means nothing is chosen yet. Returning here leaves counts, points and the
		// saved question untouched.
		if (question.getUserAnswer() == Question.NO_ANSWER) {
			Toast.makeText(activity, "请先选择答案", Toast.LENGTH_SHORT).show();
			return;
		}
		EventType eventType;
		if (question.getUserAnswer() == question.getCorrectIndex()) {
			// State 2 marks a right answer and state 1 a wrong one; ClearAnswerDialog reads these
			// same codes to undo the count on a redo.
			question.setAnswerState(2);
			MainApp.getInstance().answerStats.addRight(1);
			MainApp.getInstance().getPointsManager().addPoints(question.getCorrectScore());
			eventType = EventType.correct;
		} else {
			question.setAnswerState(1);
			MainApp.getInstance().answerStats.addWrong(1);
			// The wrong score goes to addPoints unchanged, so its sign decides whether points go
			// up or down.
			MainApp.getInstance().getPointsManager().addPoints(question.getWrongScore());
			eventType = EventType.wrong;
		}
		question.setAnswerDate(new Date());
		MainApp.getInstance().questionManager.saveQuestion(question);
		activity.startLoadThread(DeviceUtil.buildAnswerStatUrl(activity, question.getId(),
				eventType, MainApp.getInstance().valueManager.getUserId()));
		activity.refreshQuestion();
		AnswerSelectionDialog2 dialog = (AnswerSelectionDialog2) activity
				.getDialog(AlertDialogType.answerAlertDialog);
		// The dialog is looked up by type and may be absent, in which case nothing is shown.
		if (dialog != null) {
			dialog.show();
		}
	}
}

package com.rallalix.IntellectualQuestion.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.rallalix.IntellectualQuestion.model.Question;

/**
 * The result of a submitted answer, with a button that asks friends for help (shares) and one
 * that goes on to the next puzzle; the latter is hidden where skipping is off.
 */
public class AnswerSelectionDialog extends MessageDialog {
	private final Button helpButton;
	private final Button nextButton;

	public AnswerSelectionDialog(Context context, Question question, boolean skipEnabled) {
		super(context, "");
		// Only state 2 counts as right. Every other state shows the wrong-answer text.
		if (question.getAnswerState() == 2) {
			messageText.setText("回答正确！" + pointsName() + "+" + question.getCorrectScore());
		} else {
			// Math.abs keeps a single minus sign whether the score is stored as -5 or 5.
			messageText.setText("回答错误！" + pointsName() + "-"
					+ Math.abs(question.getWrongScore()));
		}
		helpButton = addButton("求助好友");
		nextButton = addButton("下一题");
		if (!skipEnabled) {
			// GONE frees the row, so the help button, with weight 1, takes its full width.
			nextButton.setVisibility(View.GONE);
		}
	}

	public void setHelpClickListener(View.OnClickListener listener) {
		helpButton.setOnClickListener(listener);
	}

	public void setNextClickListener(View.OnClickListener listener) {
		nextButton.setOnClickListener(listener);
	}
}

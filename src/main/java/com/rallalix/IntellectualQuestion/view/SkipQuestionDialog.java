/*
 * Shows the skip cost as a positive number together with the current balance. Only the skip button
 * accepts a caller's listener; cancel keeps the default that just closes the dialog.
 */
package com.rallalix.IntellectualQuestion.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;

/**
 * Asks whether to pay the puzzle's skip cost (stored negative) to move on unanswered.
 */
public class SkipQuestionDialog extends MessageDialog {
	private final Button skipButton;

	public SkipQuestionDialog(Context context, Question question) {
		super(context, "");
		// Math.abs shows a stored cost of -10 as 10.
		messageText.setText("跳过此题需要消耗" + Math.abs(question.getSkipScore())
				+ pointsName() + "\n当前" + pointsName() + "："
				+ MainApp.getInstance().getPointsManager().getPoints());
		skipButton = addButton("跳过");
		addButton("取消");
	}

	public void setSkipListener(View.OnClickListener listener) {
		skipButton.setOnClickListener(listener);
	}
}

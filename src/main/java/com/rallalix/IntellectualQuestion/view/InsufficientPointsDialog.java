package com.rallalix.IntellectualQuestion.view;

import android.content.Context;

import com.rallalix.IntellectualQuestion.model.Question;

/**
 * Shown when the balance is below what skipping or an analysis costs.
 */
public class InsufficientPointsDialog extends MessageDialog {

	public InsufficientPointsDialog(Context context, Question question) {
		super(context, "");
		// The text names no amount, so the same message serves both skipping and analysis.
		messageText.setText(pointsName() + "不足！答对题目或分享题目可以获得" + pointsName());
		addButton("确定");
	}
}

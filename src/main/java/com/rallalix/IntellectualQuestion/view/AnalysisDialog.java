package com.rallalix.IntellectualQuestion.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;

/**
 * Asks whether to pay for the analysis. The cost (stored negative) follows the answer state:
 * unanswered or skipped directAnalysisScore, right correctAnalysisScore, wrong
 * wrongAnalysisScore.
 */
public class AnalysisDialog extends MessageDialog {
	private final Button payButton;

	public AnalysisDialog(Context context, Question question) {
		super(context, "");
		// Answer state 2 is right and 1 is wrong. Any other state, such as 0 or 3, pays the direct
		// cost.
		int cost = question.getDirectAnalysisScore();
		if (question.getAnswerState() == 2) {
			cost = question.getCorrectAnalysisScore();
		} else if (question.getAnswerState() == 1) {
			cost = question.getWrongAnalysisScore();
		}
		// The balance is read once here and is not redrawn while the dialog is open.
		messageText.setText("查看解析需要消耗" + Math.abs(cost) + pointsName()
				+ "\n当前" + pointsName() + "："
				+ MainApp.getInstance().getPointsManager().getPoints());
		// Until setAnalysisListener is called, this button only closes the dialog.
		payButton = addButton("查看解析");
		addButton("取消");
	}

	public void setAnalysisListener(View.OnClickListener listener) {
		payButton.setOnClickListener(listener);
	}
}

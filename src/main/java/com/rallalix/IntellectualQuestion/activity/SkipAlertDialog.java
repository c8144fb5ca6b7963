/*
 * Shows the current points in a text view that refreshPoints rewrites. The displayed and checked
 * cost is the absolute skip score, while spendPoints receives the raw value.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.rallalix.puzzlezhentan.R;

import java.util.Date;

/**
 * Asks to skip the current question for its skip cost. Confirming spends the cost, marks the
 * question skipped and loads the next one; too few points show the insufficient-points dialog.
 */
class SkipAlertDialog extends BaseDialog implements PointsRefreshable, View.OnClickListener {
	final MainActivity activity;
	private TextView currentScoreText;

	public SkipAlertDialog(MainActivity activity, Context context) {
		super(context, R.style.QuestionAlertDialog);
		this.activity = activity;
	}

	@Override
	public void refreshPoints() {
		currentScoreText.setText("" + MainApp.getInstance().getPointsManager().getPoints());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skip_alert_layout);
		// Assigned here, so calling refreshPoints before the first show would hit a null view.
		currentScoreText = (TextView) findViewById(R.id.current_score);
		((TextView) findViewById(R.id.content_text)).setText(String.format("跳过此题需要耗费%d%s",
				Math.abs(activity.currentQuestion.getSkipScore()),
				activity.getString(R.string.name_for_points)));
		refreshPoints();
		findViewById(R.id.ensure_button).setOnClickListener(this);
		findViewById(R.id.close_image).setOnClickListener(this);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		// Dismissed for either button; the close image then returns with nothing else done.
		dismiss();
		if (v.getId() != R.id.ensure_button) {
			return;
		}
		// abs turns a negative skip score into a cost: a score of -10 needs at least 10 points,
		// and exactly 10 is enough.
		if (MainApp.getInstance().getPointsManager().getPoints() < Math
				.abs(activity.currentQuestion.getSkipScore())) {
			new InsufficientPointsDialog(activity, activity.currentQuestion).show();
			return;
		}
		// The raw skip score goes to spendPoints, not its absolute value.
		MainApp.getInstance().getPointsManager().spendPoints(activity.currentQuestion.getSkipScore());
		// State 3 and the skip date mark the question as skipped before it is saved.
		activity.currentQuestion.setAnswerState(3);
		activity.currentQuestion.setSkipDate(new Date());
		MainApp.getInstance().questionManager.saveQuestion(activity.currentQuestion);
		// The loading dialog covers the wait while the question manager loads the next question.
		activity.loadingDialog.show();
		MainApp.getInstance().questionManager.startNextTask();
	}
}

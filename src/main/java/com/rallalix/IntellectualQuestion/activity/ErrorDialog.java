/*
 * Shows the server-load layout, whose ensure button dismisses it; the constructor decides whether
 * back can cancel it.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.puzzlezhentan.R;

/**
 * Tells that the question could not be shown; its button closes it.
 */
class ErrorDialog extends BaseDialog implements View.OnClickListener {
	public ErrorDialog(MainActivity activity, Context context, boolean cancelable) {
		super(context, R.style.QuestionAlertDialog);
		// With cancelable false, back does not close the dialog and the button is the only way
		// out.
		setCancelable(cancelable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_load_alert_dialog_layout);
		findViewById(R.id.ensure_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}

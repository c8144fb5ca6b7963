/*
 * Click listener that closes the given AnswerSelectionDialog3 when the view it is attached to is
 * clicked.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

	final AnswerSelectionDialog3 dialog;

	DismissOnClickListener(AnswerSelectionDialog3 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();

	}

}

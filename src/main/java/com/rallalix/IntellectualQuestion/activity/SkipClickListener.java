package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Opens the skip dialog of the main screen; nothing happens while one is already showing.
 */
class SkipClickListener implements View.OnClickListener {
	final MainActivity activity;

	SkipClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SkipAlertDialog dialog = (SkipAlertDialog) activity
				.getDialog(AlertDialogType.skipAlertDialog);
		// A null from getDialog means there is no dialog to show, and the tap is ignored.
		if (dialog != null) {
			dialog.show();
		}
	}
}

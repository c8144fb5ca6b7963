/*
 * Click listener that closes the FullscreenPicview it was built with whenever its view is clicked.
 */
package com.rallalix.IntellectualQuestion;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final FullscreenPicview activity;

	CloseClickListener(FullscreenPicview activity) {
		this.activity = activity;
	}

}

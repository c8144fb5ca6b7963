/*
 * Forwards the result of the question manager's initialization to the welcome screen's handler.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.InitCallback;

class WelcomeActionCallback implements InitCallback {
	final WelcomeStartRunnable parent;

	WelcomeActionCallback(WelcomeStartRunnable parent) {
		this.parent = parent;
	}

	// Send msg to Handler
	@Override
	public void onSuccess() {
		parent.activity.messageHandler.sendEmptyMessage(1);
	}

	/**
	 * Failure sends no message, so this path never starts the move to the next screen.
	 */
	@Override
	public void onFailure() {
	}
}

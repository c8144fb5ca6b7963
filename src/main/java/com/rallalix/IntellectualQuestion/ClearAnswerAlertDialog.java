package com.rallalix.IntellectualQuestion;

/**
 * Posted by RetryRunnable when the reload returned 1; it reports onLoaded.
 */
class ClearAnswerAlertDialog implements Runnable {
	final RetryRunnable retryRunnable;

	@Override
	public void run() {
		retryRunnable.manager.listener.onLoaded();
	}

	ClearAnswerAlertDialog(RetryRunnable retryR) {
		retryRunnable = retryR;
	}
}

package com.rallalix.IntellectualQuestion;

/**
 * Posted by RetryRunnable when the reload returned 1; it reports onQuestionsLoaded.
 */
class QuestionsLoadedRunnable implements Runnable {
	final RetryRunnable retryRunnable;

	@Override
	public void run() {
		// manager.listener must already be set when this runs, or it throws.
		retryRunnable.manager.listener.onQuestionsLoaded();
	}

	QuestionsLoadedRunnable(RetryRunnable retryR) {
		retryRunnable = retryR;
	}
}

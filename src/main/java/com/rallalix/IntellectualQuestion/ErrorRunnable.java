package com.rallalix.IntellectualQuestion;

/**
 * Posted by RetryRunnable when the reload result was not 1; it reports onQuestionsLoadFailed.
 */
class ErrorRunnable implements Runnable {
    final RetryRunnable retryRunnable;

    @Override
    public void run() {
        retryRunnable.manager.listener.onQuestionsLoadFailed();
    }

    ErrorRunnable(RetryRunnable runnable) {
        retryRunnable = runnable;
    }
}

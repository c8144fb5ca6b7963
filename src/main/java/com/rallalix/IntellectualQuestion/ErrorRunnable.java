package com.rallalix.IntellectualQuestion;

/**
 * Posted by RetryRunnable when the reload result was not 1; it reports onFailed.
 */
class ErrorRunnable implements Runnable {
    final RetryRunnable retryRunnable;

    @Override
    public void run() {
        retryRunnable.manager.listener.onFailed();
    }

    ErrorRunnable(RetryRunnable runnable) {
        retryRunnable = runnable;
    }
}

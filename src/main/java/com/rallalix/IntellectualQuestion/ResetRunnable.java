package com.rallalix.IntellectualQuestion;

/**
 * Posted after a failed load. ready is cleared only after onDataEmpty, so no check starts first.
 */
class ResetRunnable implements Runnable {
    final CheckRunnable checkRunnable;

    @Override
    public void run() {
        checkRunnable.manager.listener.onDataEmpty();
        checkRunnable.manager.ready = false;
    }

    ResetRunnable(CheckRunnable c) {
        checkRunnable = c;
    }
}

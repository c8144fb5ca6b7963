package com.rallalix.IntellectualQuestion;

/**
 * Posted after moveNext and always passes state 0 to onQuestionChanged.
 */
class ShowRunnable implements Runnable {
    final CheckRunnable checkRunnable;

    ShowRunnable(CheckRunnable check) {
        checkRunnable = check;
    }

    @Override
    public void run() {
        checkRunnable.manager.listener.onQuestionChanged(0);
    }
}

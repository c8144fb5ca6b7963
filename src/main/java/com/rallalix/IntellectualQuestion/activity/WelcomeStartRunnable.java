/*
 * Starts initialization of the question manager, and its callback posts to the welcome screen's
 * handler when it succeeds.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.MainApp;

class WelcomeStartRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeStartRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainApp.getInstance().questionManager.init(activity, new WelcomeActionCallback(this));
    }

}

/*
 * Once sign-in returns, waits 500 ms on a one-shot Timer, then shows the reward dialog through
 * DelayedAlertTask.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.SignInCallback;
import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.Timer;
import java.util.TimerTask;

class DelayedAlertCallback implements SignInCallback {
    final SelectActivity activity;

    DelayedAlertCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignInResult(SignInEntity info) {
        // No dialog is scheduled for a null result or for an activity that is already finishing.
        if (info != null && !activity.isFinishing()) {
            Timer timer = new Timer();
            TimerTask task = new DelayedAlertTask(this, info, timer);
            timer.schedule(task, 500);
        }
    }

}

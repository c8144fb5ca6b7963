/*
 * Timer task for the delayed sign-in alert. On the timer's thread it posts a DelayedAlertRunnable
 * to the activity's main looper and then stops its own timer.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;

import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.Timer;
import java.util.TimerTask;

class DelayedAlertTask extends TimerTask {
    final DelayedAlertCallback parent;
    final SignInEntity alertInfo;
    final Timer timer;

    DelayedAlertTask(DelayedAlertCallback parent, SignInEntity alertInfo, Timer timer) {
        super();
        this.parent = parent;
        this.alertInfo = alertInfo;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The dialog has to be built on the main thread, so the work is handed to a Handler on the
        // main looper rather than done on this timer thread.
        new Handler(parent.activity.getMainLooper())
                .post(new DelayedAlertRunnable(this));
        // This is the timer's only task, so its thread is ended now.
        timer.cancel();
    }
}

/*
 * Timer task that moves the display of a reward alert onto the main thread. When it fires on the
 * timer's thread, it posts an AlertShowRunnable and then stops its own timer.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;

import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.Timer;
import java.util.TimerTask;

class AlertShowTask extends TimerTask {
    final SectionCallback host;
    final SignInEntity alertInfo;
    final Timer timer;

    AlertShowTask(SectionCallback parent, SignInEntity alertInfo, Timer timer) {
        super();
        this.host = parent;
        this.alertInfo = alertInfo;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The task runs on the Timer's background thread, so the dialog is created on the
        // activity's main looper, where views must be built.
        new Handler(host.sectionActivity.getMainLooper())
                .post(new AlertShowRunnable(this));
        // This is the timer's only task, so its thread is ended now.
        timer.cancel();
    }

}

package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;

import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.TimerTask;

/**
 * Timer task that hops to the main looper, because TimerTask.run executes on the Timer's own
 * background thread.
 */
class AlertShowTask extends TimerTask {
    final SectionCallback host;
    final SignInEntity alertInfo;

    AlertShowTask(SectionCallback parent, SignInEntity alertInfo) {
        super();
        this.host = parent;
        this.alertInfo = alertInfo;
    }

    @Override
    public void run() {
        new Handler(host.sectionActivity.getMainLooper())
                .post(new AlertShowRunnable(this));
    }

}

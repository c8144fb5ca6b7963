package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;

import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.TimerTask;

class DelayedAlertTask extends TimerTask {
    final DelayedAlertCallback parent;
    final SignInEntity alertInfo;

    DelayedAlertTask(DelayedAlertCallback parent, SignInEntity alertInfo) {
        super();
        this.parent = parent;
        this.alertInfo = alertInfo;
    }

    @Override
    public void run() {
        // Timer threads cannot touch views, so creating the dialog is posted to the activity's
        // main looper.
        new Handler(parent.activity.getMainLooper())
                .post(new DelayedAlertRunnable(this));

    }
}

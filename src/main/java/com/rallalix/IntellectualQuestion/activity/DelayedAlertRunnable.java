package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.view.RewardDialog;

class DelayedAlertRunnable implements Runnable {

    final DelayedAlertTask task;

    DelayedAlertRunnable(DelayedAlertTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        // Stores the dialog in the activity's rewardDialog field before showing it, replacing any
        // earlier reference.
        task.parent.activity.rewardDialog = new RewardDialog(task.parent.activity, task.alertInfo);
        task.parent.activity.rewardDialog.show();
    }

}

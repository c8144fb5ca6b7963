/*
 * On the main thread, builds a reward dialog from the task's host activity and alert info, then
 * shows it.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.view.RewardDialog;

class AlertShowRunnable implements Runnable {
    final AlertShowTask task;

    AlertShowRunnable(AlertShowTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new RewardDialog(task.host.sectionActivity, task.alertInfo).show();
    }

}

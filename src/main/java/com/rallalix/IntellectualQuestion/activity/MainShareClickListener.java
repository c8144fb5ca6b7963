package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * The header's share button: shares the current question through the question helper.
 */
class MainShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // shareHelper may still be null, so the tap is ignored until it exists.
        if (activity.shareHelper != null) {
            // currentQuestion is read at tap time, so the share always follows the question shown
            // then.
            activity.shareHelper.shareQuestion(activity.currentQuestion);
        }
    }
}

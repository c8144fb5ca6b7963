/*
 * Logs the stored moveX and moveY on every touch event. On ACTION_DOWN it replaces them with the
 * new coordinates and sets pendingFlag. Returning false leaves the event for the view.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

import com.rallalix.IntellectualQuestion.log.Logger;

class StartTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    StartTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs before the update, so on a down event it logs the previous point rather than
        // the new one.
        Logger.debug("MainActivity", "the i is " + activity.moveX + "," + activity.moveY);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.moveX = event.getX();
            activity.moveY = event.getY();
            activity.pendingFlag = true;
            Logger.debug("MainActivity", event.toString() + "iii");

        }
        return false;
    }
}

/*
 * On ACTION_DOWN, stores the touch coordinates in MainActivity's downX and downY for other code to
 * compare against. ACTION_UP does nothing.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

import com.rallalix.IntellectualQuestion.log.Logger;

class MoveTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MoveTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.downX = event.getX();
            activity.downY = event.getY();
            Logger.debug("MainActivity", event.toString() + "mmm");

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}

/*
 * On ACTION_DOWN, writes the touch coordinates into MainActivity's upX and upY and logs the event.
 * ACTION_UP is only logged.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

import com.rallalix.IntellectualQuestion.log.Logger;

class PressTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PressTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.upX = event.getX();
            activity.upY = event.getY();
            Logger.debug("MainActivity", event.toString() + "aaa");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.debug("MainActivity", event.toString() + "aaa");
        }
        // Returning false lets the view keep handling the same touch.
        return false;
    }
}

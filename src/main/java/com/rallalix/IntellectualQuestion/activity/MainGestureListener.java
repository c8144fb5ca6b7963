/*
 * Gesture listener whose onFling returns true for every fling without acting on it, so the
 * detector reports each fling as consumed.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

    class MainGestureListener extends GestureDetector.SimpleOnGestureListener {
        final MainActivity activity;

        MainGestureListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onFling( MotionEvent e1,
                                MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

/*
 * Turns a short still tap on the full-screen picture into closing it. On down it stores the
 * position and start time in the activity. On up, touchTime is reused to hold the press duration.
 * For example, a press at (50,50) released at (51,49) after 150 ms finishes the activity, while a
 * release at (53,50) does nothing. Returning false lets the event carry on to other handlers.
 */
package com.rallalix.IntellectualQuestion;

import android.view.MotionEvent;
import android.view.View;

class PicTouchListener implements View.OnTouchListener {

	/**
	 * 监听触摸手势
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchX = event.getX();
			activity.touchY = event.getY();
			activity.touchTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			activity.touchTime = System.currentTimeMillis() - activity.touchTime;
			if (activity.touchX - event.getX() > 2 || activity.touchX - event.getX() < -2
					|| activity.touchY - event.getY() > 2
					|| activity.touchY - event.getY() < -2) {
			} else if (activity.touchTime > 100) {
				activity.finish();
			}
		}

		return false;
	}

	final FullscreenPicview activity;

	PicTouchListener(FullscreenPicview activity) {
		this.activity = activity;
	}

}

package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Hands each message code to MainActivity.handleMessage on the main thread.
 */
class MessageDispatchHandler extends Handler {
	final MainActivity activity;

	/**
	 * Handler() binds to the looper of the thread that creates it, so create this on the main
	 * thread.
	 */
	MessageDispatchHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg.what);
	}
}

package com.rallalix.IntellectualQuestion.activity;

import android.os.Handler;
import android.os.Message;

import com.RalveRix.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Remembers the message code and navigates one second after the first message through a Timer.
 */
class WelcomeHandler extends Handler {
	int what;
	private Timer timer;
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Stored for WelcomeNavigateTask, which forwards it as the msgwhat extra.
		what = msg.what;
		Logger.d("timetime",
				new Date().getTime() / 1000 + "(ready)");
		// Later messages only update what; the one scheduled move forwards the latest.
		if (timer != null) {
			return;
		}
		TimerTask task = new WelcomeNavigateTask(this);
		timer = new Timer();
		timer.schedule(task, 1000);
	}
}

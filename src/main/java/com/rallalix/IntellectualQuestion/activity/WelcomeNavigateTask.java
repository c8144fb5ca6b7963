/*
 * Runs on a Timer thread and leaves the welcome screen. It starts the section screen and finishes
 * the welcome screen.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;

import com.RalveRix.Logger;

import java.util.Date;
import java.util.TimerTask;

class WelcomeNavigateTask extends TimerTask {
	final WelcomeHandler handler;

	WelcomeNavigateTask(WelcomeHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		Logger.d("timetime",
				new Date().getTime() / 1000 + "(start)");
		Intent intent = new Intent(handler.activity,
				SectionActivity.class);
		// The handler's last stored message code is passed as the "msgwhat" extra.
		intent.putExtra("msgwhat", handler.what);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
}

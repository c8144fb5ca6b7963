/*
 * Sign-in result callback for SectionActivity. When a result arrives and the activity is not
 * finishing, it schedules AlertShowTask on a new Timer with a 500 ms delay. The timer itself is
 * passed to the task.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.SignInCallback;
import com.rallalix.IntellectualQuestion.SignInEntity;

import java.util.Timer;

class SectionCallback implements SignInCallback {

	final SectionActivity sectionActivity;

	SectionCallback(SectionActivity sectionActivity) {
		this.sectionActivity = sectionActivity;
	}

	@Override
	public void onSignInResult(SignInEntity signInEntity) {
		if (signInEntity != null && !this.sectionActivity.isFinishing()) {
			// A null result or a finishing activity schedules nothing. The Timer runs the task on
			// its own background thread.
			Timer timer = new Timer();
			timer.schedule(new AlertShowTask(SectionCallback.this,
					signInEntity, timer), 500l);
		}
	}

}

/*
 * Opens the Umeng feedback screen through a new FeedbackAgent, created on each click with the
 * settings activity as its context.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class CommunicationClickListener implements View.OnClickListener{

	final MySetting settingActivity;
	CommunicationClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		FeedbackAgent agent = new FeedbackAgent(settingActivity);
		agent.startFeedbackActivity();
	}

	
}

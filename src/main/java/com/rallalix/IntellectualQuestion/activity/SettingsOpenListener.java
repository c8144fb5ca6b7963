/*
 * On click, opens the MySetting screen from the question list and records an "onsetting" event
 * with Umeng analytics.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SettingsOpenListener implements View.OnClickListener{

	final QuestionListActivity questionListActivity;
	SettingsOpenListener(QuestionListActivity questionListActivity) {
		this.questionListActivity = questionListActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(this.questionListActivity, MySetting.class); 
		this.questionListActivity.startActivity(intent);
		
		MobclickAgent.onEvent(this.questionListActivity, "onsetting");
	}

	
}

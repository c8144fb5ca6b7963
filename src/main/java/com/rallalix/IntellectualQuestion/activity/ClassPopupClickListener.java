/*
 * Click listener that asks QuestionListActivity to show its category popup, holding nothing but
 * the activity reference.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class ClassPopupClickListener implements View.OnClickListener{

	final QuestionListActivity questionListActivity;
	ClassPopupClickListener(QuestionListActivity questionListActivity) {
		this.questionListActivity = questionListActivity;
	}

	@Override
	public void onClick(View arg0) {
		questionListActivity.showClassPopup();
	}

	
}

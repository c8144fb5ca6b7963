package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

	final QuestionListActivity questionListActivity;
	RefreshClickListener(QuestionListActivity questionListActivity) {
		this.questionListActivity = questionListActivity;
	}

	@Override
	public void onClick(View arg0) {
		// Opens the class popup of the question list screen.
		questionListActivity.showClassPopup();
	}

	
}

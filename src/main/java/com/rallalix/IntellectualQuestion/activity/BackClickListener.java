package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final MySkipCollection collectionActivity;
	BackClickListener(MySkipCollection collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public void onClick(View arg0) {
		// Closes the MySkipCollection screen without setting a result.
		this.collectionActivity.finish();
	}

	
}

package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener{

	final Activity collectionActivity;
	BackClickListener(Activity collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public void onClick(View arg0) {
		// Closes the list screen (collection, error or skip) without setting a result.
		this.collectionActivity.finish();
	}

	
}

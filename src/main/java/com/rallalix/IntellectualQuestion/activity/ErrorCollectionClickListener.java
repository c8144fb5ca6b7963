/*
 * On click, opens the MyErrorCollection screen from the settings activity. The intent carries no
 * extras, so that screen gets no parameters from here.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

class ErrorCollectionClickListener implements View.OnClickListener{

	final MySetting settingActivity;
	ErrorCollectionClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent toMyErrorCollection = new Intent(this.settingActivity,
				MyErrorCollection.class);
		this.settingActivity.startActivity(toMyErrorCollection);
	}

	
}

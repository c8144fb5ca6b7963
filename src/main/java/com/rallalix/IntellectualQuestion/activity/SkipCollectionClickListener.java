/*
 * On click, opens the MySkipCollection screen from the settings activity, with no extras.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

class SkipCollectionClickListener implements View.OnClickListener{

	final MySetting settingActivity;
	
	SkipCollectionClickListener(MySetting settingActivity) {
		this.settingActivity= settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent toMySkipCollection = new Intent(this.settingActivity,
				MySkipCollection.class);
		this.settingActivity.startActivity(toMySkipCollection);
	}

	
}

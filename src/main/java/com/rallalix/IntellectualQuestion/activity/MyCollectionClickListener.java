/*
 * On click, opens the MyCollection screen from the settings activity, passing no extras.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

class MyCollectionClickListener implements View.OnClickListener{
	
	final MySetting settingActivity;
	MyCollectionClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent toMYCollection = new Intent(settingActivity,
				MyCollection.class);
		settingActivity.startActivity(toMYCollection);
	}
	
	
}

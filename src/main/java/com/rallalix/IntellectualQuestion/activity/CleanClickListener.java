/*
 * On click, shows the image cache size in megabytes in a toast and then clears the cache.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.MainApp;

import java.text.DecimalFormat;

class CleanClickListener implements View.OnClickListener{

	final MySetting settingActivity;
	CleanClickListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View arg0) {
		DecimalFormat df = new DecimalFormat("##.00");
		// Bytes are divided by 1024 twice: 3,145,728 bytes gives 3.0, which "##.00" formats as
		// "3.00". The size is read before clearCache so the toast reports what is removed.
		double cacheSize=MainApp.getInstance().imageManager.getCacheSize()/1024.0/1024.0;
		String text = df.format(cacheSize);
		Toast.makeText(settingActivity, "清除缓存"+text+"MB", Toast.LENGTH_SHORT).show();
		MainApp.getInstance().imageManager.clearCache();
	}

	
}

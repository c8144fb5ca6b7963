/*
 * Switches reading mode. Unchecked sends 0 and checked sends 1 to the registered mode listeners,
 * then stores the same value as the theme. Listeners are notified before setTheme is called.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.widget.CompoundButton;

import com.rallalix.IntellectualQuestion.ViewRegistry;

/***
 * "阅读模式切换"按钮状态改变后的监听事件
 */
class ReadModeCheckListener implements CompoundButton.OnCheckedChangeListener{
	
	final MySetting settingActivity;

	ReadModeCheckListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean checked) {
		if (!checked) 
		{
			ViewRegistry.getInstance().notifyModeListeners(0);
			ViewRegistry.getInstance().setTheme(0);
		}
		else
		{
			ViewRegistry.getInstance().notifyModeListeners(1);
			ViewRegistry.getInstance().setTheme(1);
		}
	}
}

/*
 * Switches large text. Checked stores text-size mode 1 and sets every label in
 * settingActivity.labelViews to 23sp. Unchecked stores mode 0 and 18sp. Then the registered answer
 * adapters are told to refresh.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.widget.CompoundButton;

import com.rallalix.IntellectualQuestion.ViewRegistry;

/***
 * "字体大小切换"按钮状态改变后的监听事件
 */
class ReadEnlargeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MySetting settingActivity;

	ReadEnlargeCheckListener(MySetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean checked) {
		if (!checked) {
			ViewRegistry.getInstance().setTextSizeMode(0);
		} else {
			ViewRegistry.getInstance().setTextSizeMode(1);
		}
		for (int i = 0; i < this.settingActivity.labelViews.size(); i++) {
			if (!checked) {
				this.settingActivity.labelViews.get(i).setTextSize(18f);
			} else {
				this.settingActivity.labelViews.get(i).setTextSize(23f);
			}
		}
		// Runs last, after the mode is stored and the labels are resized.
		ViewRegistry.getInstance().notifyAnswerAdapters();
	}
}

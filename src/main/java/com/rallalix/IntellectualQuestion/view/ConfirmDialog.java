package com.rallalix.IntellectualQuestion.view;

import android.content.Context;

/**
 * Shown when an answer is submitted before any option is chosen.
 */
public class ConfirmDialog extends MessageDialog {

	public ConfirmDialog(Context context) {
		super(context, "请先选择一个答案，再提交");
		// The only button keeps the default listener and just closes the dialog.
		addButton("确定");
	}
}

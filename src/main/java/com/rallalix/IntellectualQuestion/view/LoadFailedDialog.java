package com.rallalix.IntellectualQuestion.view;

import android.content.Context;

/**
 * Shown when the next puzzles could not be fetched from the server.
 */
public class LoadFailedDialog extends MessageDialog {

	public LoadFailedDialog(Context context, boolean cancelable) {
		super(context, "题目加载失败，请检查网络后重试");
		// When cancelable is false, back does nothing and only the button closes the dialog.
		setCancelable(cancelable);
		addButton("确定");
	}
}

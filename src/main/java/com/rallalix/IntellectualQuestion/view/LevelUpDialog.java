package com.rallalix.IntellectualQuestion.view;

import android.content.Context;

/**
 * Tells the player the name of the level just reached.
 */
public class LevelUpDialog extends MessageDialog {

	public LevelUpDialog(Context context, String levelName) {
		super(context, "恭喜升级！你现在是：" + levelName);
		// The single button keeps the default listener and only closes the dialog.
		addButton("确定");
	}
}

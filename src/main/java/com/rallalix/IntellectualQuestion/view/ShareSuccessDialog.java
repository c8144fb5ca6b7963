package com.rallalix.IntellectualQuestion.view;

import android.content.Context;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;

/**
 * Shown after a successful share: the share reward and the balance, redrawn when it changes.
 */
public class ShareSuccessDialog extends MessageDialog implements PointsRefreshable {
	private final Question question;

	public ShareSuccessDialog(Context context, Question question) {
		super(context, "");
		this.question = question;
		// This must follow the assignment above, because refreshPoints reads question.
		refreshPoints();
		addButton("确定");
	}

	@Override
	public void refreshPoints() {
		// The whole message is rebuilt, so the reward line stays while the balance changes.
		messageText.setText("分享成功！" + pointsName() + "+" + question.getShareScore()
				+ "\n当前" + pointsName() + "："
				+ MainApp.getInstance().getPointsManager().getPoints());
	}
}

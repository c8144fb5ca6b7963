/*
 * Runnable for QuestionActivity that sets answerList's height from its children, then scrolls the
 * scroll view back to the top.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;

class ScrollToTopRunnable implements Runnable {

	final QuestionActivity questionActivity;
	ScrollToTopRunnable(QuestionActivity questionActivity) {
		this.questionActivity = questionActivity;
	}

	@Override
	public void run() {
		DeviceUtil
				.setListViewHeightByChildren(this.questionActivity, this.questionActivity.answerList);
		// The scroll comes after the resize.
		this.questionActivity.scrollView.scrollTo(0, 0);
	}
}

/*
 * Click listener for the detailed question view that keeps a reference to that view but reacts to
 * nothing.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class DetailedViewClickListener implements View.OnClickListener {

	final DetailedQuestionView detailedView;

	DetailedViewClickListener(DetailedQuestionView detailedView) {
		this.detailedView = detailedView;
	}

	@Override
	public void onClick(View link) {
		// 点击时不做处理
	}
}

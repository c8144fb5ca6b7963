/*
 * Starts FullscreenPicview with the question's image URL under the "url" extra, the same intent
 * FullscreenPicListener builds.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.FullscreenPicview;

class PicViewListener implements View.OnClickListener {
	final DetailedQuestionView view;

	PicViewListener(DetailedQuestionView questionView) {
		this.view = questionView;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.view, FullscreenPicview.class);
		intent.putExtra("url", this.view.question.getImageUrl());
		this.view.startActivity(intent);
	}
}

/*
 * Opens FullscreenPicview for the current question's image.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.FullscreenPicview;

class FullscreenPicListener implements View.OnClickListener {
    final DetailedQuestionView view;

    FullscreenPicListener(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.view, FullscreenPicview.class);
        // The image URL is read at click time, so it follows whichever question the screen holds
        // then.
        intent.putExtra("url", this.view.question.getImageUrl());
        this.view.startActivity(intent);
    }
}

/*
 * Opens FullscreenPicview with the current question's image URL passed in the url extra.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.FullscreenPicview;

class PicViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    PicViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                FullscreenPicview.class);
        intent.putExtra("url", activity.currentQuestion.getImageUrl());
        activity.startActivity(intent);
    }
}

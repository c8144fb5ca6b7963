/*
 * Opens the question list screen in recommend mode by passing the "class" extra with the value
 * "recommend".
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

class RecommendClickListener implements View.OnClickListener {
    final SelectActivity activity;

    RecommendClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, QuestionListActivity.class);
        intent.putExtra("class", "recommend");
        activity.startActivity(intent);
    }
}

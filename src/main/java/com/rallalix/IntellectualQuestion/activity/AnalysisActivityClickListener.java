package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Reloads the question on the analysis screen when tapped.
 */
class AnalysisActivityClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    AnalysisActivityClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.loader.load(activity.question);
    }
}

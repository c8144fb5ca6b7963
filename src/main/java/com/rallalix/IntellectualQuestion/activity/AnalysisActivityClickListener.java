package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Shares the puzzle on the analysis screen when tapped.
 */
class AnalysisActivityClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    AnalysisActivityClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.helper.shareQuestion(activity.puzzle);
    }
}

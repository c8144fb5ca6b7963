package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

/**
 * Closes the analysis dialog.
 */
class DismissClickListener implements View.OnClickListener {
    final AnalysisAlertDialog dialog;

    DismissClickListener(AnalysisAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

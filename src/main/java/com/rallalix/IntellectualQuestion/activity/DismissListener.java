/*
 * Closes the owning AnalysisAlertDialog2, which is not cancelable, so this close-image handler is
 * one of its ways out.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final AnalysisAlertDialog2 dialog;

    DismissListener(AnalysisAlertDialog2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

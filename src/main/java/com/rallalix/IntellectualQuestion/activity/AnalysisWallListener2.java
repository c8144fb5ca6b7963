/*
 * Opens the points manager's offer wall from the analysis dialog, using the dialog's question
 * screen as context, and logs an analysisWall event.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;

class AnalysisWallListener2 implements View.OnClickListener {
    final AnalysisAlertDialog2 dialog;

    AnalysisWallListener2(AnalysisAlertDialog2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        MainApp.getInstance().getPointsManager().showOfferWall(this.dialog.view);
        MobclickAgent.onEvent(this.dialog.view, "analysisWall");
    }
}

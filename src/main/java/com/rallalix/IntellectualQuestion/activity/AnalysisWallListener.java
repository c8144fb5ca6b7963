/*
 * Opens the points manager's offer wall from the analysis dialog and records an analysisWall
 * analytics event. The dialog hides this image when the wall is disabled.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;

class AnalysisWallListener implements View.OnClickListener {
    final AnalysisAlertDialog dialog;

    AnalysisWallListener(AnalysisAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainApp.getInstance().getPointsManager().showOfferWall(dialog.activity);
        MobclickAgent.onEvent(dialog.activity, "analysisWall");
    }
}

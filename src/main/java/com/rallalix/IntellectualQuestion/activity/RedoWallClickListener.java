/*
 * Opens the points manager's offer wall from the redo dialog and logs a redoWall analytics event,
 * leaving the dialog open.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;

    class RedoWallClickListener implements View.OnClickListener {
         final RedoAnswerDialog dialog;
        
        public RedoWallClickListener(RedoAnswerDialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            MainApp.getInstance().getPointsManager().showOfferWall(dialog.mainActivity);
            MobclickAgent.onEvent(dialog.mainActivity,"redoWall");
        }
    }

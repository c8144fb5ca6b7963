/*
 * Opens the points manager's offer wall from the answer dialog and logs an analytics event whose
 * name depends on the answer state. Unlike the share listener, it leaves the dialog open.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;

    class AnswerWallClickListener implements View.OnClickListener {
         final AnswerSelectionDialog2 dialog;
        
        public AnswerWallClickListener(AnswerSelectionDialog2 dialog) {
            this.dialog = dialog;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            MainApp.getInstance().getPointsManager().showOfferWall(dialog.mainActivity);
            // Only states 1 and 2 log an event. Other states log nothing, though the wall has
            // already opened and the debug line below still prints.
            if (dialog.mainActivity.currentQuestion.getAnswerState() == 1) {
            	//答错
                MobclickAgent.onEvent(dialog.mainActivity,"alertWall");
            }else if(dialog.mainActivity.currentQuestion.getAnswerState() == 2){
            	//答对
            	MobclickAgent.onEvent(dialog.mainActivity,"wrongWall");
            }
            Log.d("MainActivity", "答对/答错 去积分商城成功");
            
        }
    }

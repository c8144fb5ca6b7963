/*
 * Click listener for the answer dialog's help area. It shares the current question through the
 * main activity's share helper, records an analytics event named after the answer state, then
 * closes the dialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

    class AnswerShareClickListener implements View.OnClickListener {
         final AnswerSelectionDialog2 dialog;
        
        public AnswerShareClickListener(AnswerSelectionDialog2 dialog) {
            this.dialog = dialog;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            dialog.mainActivity.shareHelper.shareQuestion(dialog.mainActivity.currentQuestion);
            // States 1 and 2 send different event names and any other state sends none, but the
            // share and the dismiss happen in every case.
            if (dialog.mainActivity.currentQuestion.getAnswerState() == 1) {
                MobclickAgent.onEvent(dialog.mainActivity,"wrongShare");
            }else if(dialog.mainActivity.currentQuestion.getAnswerState() == 2){
                MobclickAgent.onEvent(dialog.mainActivity,"rightShare");
            }
            dialog.dismiss();
        }
    }

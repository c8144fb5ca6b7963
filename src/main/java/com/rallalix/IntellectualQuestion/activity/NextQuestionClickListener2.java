package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;

    /**
     * Shows the main activity's loading dialog, asks for the next question, then closes this
     * dialog.
     */
    class NextQuestionClickListener2 implements View.OnClickListener {
         final AnswerSelectionDialog2 dialog;
        
        public NextQuestionClickListener2(AnswerSelectionDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // 展示对话框
            dialog.mainActivity.loadingDialog.show();
            MainApp.getInstance().questionManager.startNextTask();
            dialog.dismiss();
        }
    }

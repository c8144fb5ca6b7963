/*
 * Click listener for the redo dialog's close image. It only dismisses the dialog, so nothing is
 * charged and the question is unchanged.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

    class RedoDismissClickListener implements View.OnClickListener{
        final RedoAnswerDialog dialog;

        public RedoDismissClickListener(RedoAnswerDialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v){
            dialog.dismiss();
        }
     }

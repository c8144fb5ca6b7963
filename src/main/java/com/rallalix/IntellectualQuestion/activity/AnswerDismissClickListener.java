/*
 * Click listener that closes the answer dialog it was given. It changes no points and no question
 * state, so closing leaves the result as shown.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

    class AnswerDismissClickListener implements View.OnClickListener{
        final AnswerSelectionDialog2 dialog;

        public AnswerDismissClickListener(AnswerSelectionDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            dialog.dismiss();
        }
     }

/*
 * Click listener for the prompt's ensure button. It only dismisses the dialog, doing nothing more
 * than the close listener does.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

    class GoShoppingEnsureClickListener implements View.OnClickListener {
         final GoShoppingDialog dialog;
        
        GoShoppingEnsureClickListener(GoShoppingDialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

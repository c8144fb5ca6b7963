/*
 * Click listener for the prompt dialog's close image. It only dismisses the dialog, the same
 * effect as the ensure button's listener.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

    class GoShoppingCloseClickListener implements View.OnClickListener {
         final GoShoppingDialog dialog;
        
        GoShoppingCloseClickListener(GoShoppingDialog dialog) {
            this.dialog = dialog;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

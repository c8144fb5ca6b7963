/*
 * Closes the share login screen when clicked.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ShareLoginView view;

    CloseClickListener(ShareLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.finish();
    }

}

/*
 * Ignores every click. The activity reference is stored but never used.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // noop
    }
}

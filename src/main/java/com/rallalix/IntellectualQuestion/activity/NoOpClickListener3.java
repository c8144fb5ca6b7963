/*
 * Click listener whose onClick does nothing, so a view given it takes taps with no effect.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final DetailedQuestionView view;

    NoOpClickListener3(DetailedQuestionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {}
}

/*
 * Click listener that finishes the detailed-question activity it was given, closing that screen.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

   class DetailedQuestionCloseClickListener implements View.OnClickListener {
        final DetailedQuestionView activity;

        public DetailedQuestionCloseClickListener(DetailedQuestionView activity) {
            this.activity = activity;
        }
        
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            this.activity.finish();
        }
    }

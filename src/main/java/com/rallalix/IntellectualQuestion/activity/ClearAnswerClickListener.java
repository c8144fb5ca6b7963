/*
 * Offers to redo the current question by showing the RedoAnswerDialog that MainActivity supplies
 * for clearAnswerAlertDialog. It does this only in answer states 1 and 2.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class ClearAnswerClickListener implements View.OnClickListener {
    final MainActivity activity;

    ClearAnswerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.currentQuestion.getAnswerState() == 1
                || activity.currentQuestion.getAnswerState() == 2) {
            RedoAnswerDialog redoDialog = (RedoAnswerDialog) activity
                    .getDialog(AlertDialogType.clearAnswerAlertDialog);
            // getDialog can return null, in which case the tap is ignored.
            if (redoDialog != null) {
                redoDialog.show();
            }
        }
    }
}

/*
 * Opens the clear-answer dialog, but only for a question whose answer state is already 1 or 2.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class ClearAnswerClickListener2 implements View.OnClickListener {
    final DetailedQuestionView view;

    ClearAnswerClickListener2(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View view) {
        // States 0 and 3 fall through with no dialog; the cast expects getAlertDialog to return a
        // ClearAnswerDialog for this type.
        if (this.view.question.getAnswerState() == 1 || this.view.question.getAnswerState() == 2) {
            ClearAnswerDialog dialog = (ClearAnswerDialog) this.view.getAlertDialog(AlertDialogType.clearAnswerAlertDialog);
            // getAlertDialog may return null, in which case nothing is shown.
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}

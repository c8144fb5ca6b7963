package com.rallalix.IntellectualQuestion.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the answer, analysis, redo and shop dialogs; they pass the QuestionAlertDialog style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}

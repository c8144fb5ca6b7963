package com.rallalix.IntellectualQuestion.view;

import android.app.Dialog;
import android.content.Context;

import com.rallalix.IntellectualQuestion.ViewRegistry;

/**
 * Base of the answer, analysis, redo and shop dialogs; they pass the QuestionAlertDialog style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /** A dismissed dialog no longer follows theme changes. */
    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs on every dismissal, whether by button, back key or outside touch, so each of
        // them unregisters the dialog.
        ViewRegistry.getInstance().unregister(this);
    }
}

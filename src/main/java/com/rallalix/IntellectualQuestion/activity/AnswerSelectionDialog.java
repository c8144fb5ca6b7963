package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.puzzlezhentan.R;

/**
 * The notice shown when an answer is submitted before one is chosen; its ensure button and close
 * image close it.
 */
class AnswerSelectionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Ties the notice to its question screen.
     */
    final DetailedQuestionView view;

    public AnswerSelectionDialog(DetailedQuestionView view, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_selection_alert_layout);
        ((TextView) findViewById(R.id.hint_text)).setText("还未选择答案");
        ((TextView) findViewById(R.id.content_text)).setText("请先选择一个答案，再提交");
        // The layout's points-wall button has no job in this notice.
        findViewById(R.id.gotoshopping_button).setVisibility(View.GONE);
        // Both views call the same onClick, which dismisses whichever was tapped. The notice has
        // no other outcome.
        findViewById(R.id.ensure_button).setOnClickListener(this);
        findViewById(R.id.close_image).setOnClickListener(this);
        // A tap outside the notice closes it as well.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}

/*
 * Builds each message dialog in code: a white vertical panel holding a text line above a
 * horizontal button bar, which subclasses fill through addButton. Subclasses set or rewrite
 * messageText after this constructor runs. pointsName reads the points word from resources.
 */
package com.rallalix.IntellectualQuestion.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalix.puzzlezhentan.R;

/**
 * A message above a row of buttons on a white panel. A button keeps this dialog as its listener,
 * and so closes it, until a caller sets its own listener.
 */
abstract class MessageDialog extends Dialog implements View.OnClickListener {
	final TextView messageText;
	private final LinearLayout buttonBar;

	MessageDialog(Context context, String message) {
		super(context, R.style.QuestionAlertDialog);
		// Sixteen density-independent pixels converted to device pixels. At density 2 this is 32,
		// so the minimum width of 18 paddings is 576 px.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundResource(R.drawable.entire_circle_corner_white);
		root.setPadding(pad, pad, pad, pad);
		root.setMinimumWidth(pad * 18);
		messageText = new TextView(context);
		messageText.setTextColor(Color.BLACK);
		messageText.setTextSize(17);
		messageText.setPadding(0, 0, 0, pad);
		messageText.setText(message);
		root.addView(messageText);
		buttonBar = new LinearLayout(context);
		root.addView(buttonBar);
		setContentView(root);
	}

	final Button addButton(String text) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(this);
		// Zero width with weight 1 makes the buttons split the bar evenly, so two buttons take
		// half each.
		buttonBar.addView(button, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	final String pointsName() {
		return getContext().getString(R.string.name_for_points);
	}

	@Override
	public void onClick(View v) {
		// Runs only for buttons whose listener has not been replaced.
		dismiss();
	}
}

package com.rallalix.IntellectualQuestion.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The question screen's action button; layouts declare it by this class name.
 */
public class TextShiftButton extends Button {

	/**
	 * Layout inflation needs this (Context, AttributeSet) constructor.
	 */
	public TextShiftButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forwards to setTypeface.
	 */
	public void setTypeFace(Typeface typeface) {
		setTypeface(typeface);
	}
}

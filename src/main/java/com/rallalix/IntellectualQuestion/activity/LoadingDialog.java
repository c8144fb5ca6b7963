/*
 * Waiting dialog styled by R.style.WaitDialog. Its whole content is an ImageView playing the
 * loading frame animation, and the back key can cancel it.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.rallalix.puzzlezhentan.R;

/**
 * 等待对话框
 */
class LoadingDialog extends Dialog {

	/**
	 * Holds the animation that onCreate starts.
	 */
	private AnimationDrawable loadingAnimation;

	public LoadingDialog(Context context) {
		super(context, R.style.WaitDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(getContext());
		setContentView(imageView);
		// The cast requires R.drawable.loading to be an animation drawable; any other type throws
		// ClassCastException here.
		loadingAnimation = (AnimationDrawable) getContext().getResources()
				.getDrawable(R.drawable.loading);
		imageView.setImageDrawable(loadingAnimation);
		loadingAnimation.start();
		setCancelable(true);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}

/*
 * Splash screen. onCreate creates a WelcomeHandler, binds this activity to the app's question
 * manager, sets it as the image manager's listener, starts WelcomeStartRunnable on a new thread
 * and registers for push. Manager callbacks only post messages to the handler: onImageLoaded sends
 * MSG_DATA_READY and onQuestionChanged sends MSG_IMAGE_READY, so their handling runs on the
 * handler's thread. onResume asks PushManager whether a push notification opened the screen, and
 * onStop reports the stop to PushManager.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Bundle;
import android.util.Log;

import com.RalveRix.Logger;
import com.push.PushManager;
import com.push.model.PushInfo;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.puzzlezhentan.R;

public final class WelcomeActivity extends AbstractActivity implements
		ImageLoadListener {

	/**
	 * These int codes are the message and state values this screen uses with WelcomeHandler.
	 */
	public static final int STATE_IDLE = 0;

	public static final int MSG_IMAGE_READY = 1;
	public static final int MSG_DATA_READY = 2;
	public static final int MSG_TIMEOUT = 3;
	public static final int MSG_RETRY = 4;
	public static final int MSG_DONE = 5;
	public static final int STATE_UNKNOWN = -1;

	private static final String LOG_TAG = "WelcomeActivity";
	WelcomeHandler messageHandler = null;


	@Override
	public void onImageLoaded(int imageLevel, String questionID) {

		// The handler must already exist. onCreate creates it before registering any listener or
		// starting the thread.
		messageHandler.sendEmptyMessage(MSG_DATA_READY);

	}

	@Override
	public void onQuestionChanged(int state) {
		messageHandler.sendEmptyMessage(MSG_IMAGE_READY);
	}

	@Override
	public void onImageLoadFailed(int downloadFailedCount) {
		// A failed image load is only logged, and nothing is sent to the handler.
		com.rallalix.IntellectualQuestion.log.Logger.debug("welcome", "图片加载失败");

	}



	@Override
	public void onDataEmpty() {

	}

	@Override
	public void onLoadProgress(int syncProgress) {

	}

	@Override
	public void onQuestionsLoaded() {

	}

	@Override
	public void onQuestionsLoadFailed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Logger.debug(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		// Created first, so callbacks from the managers or the start thread can post to it.
		this.messageHandler = new WelcomeHandler(this);
		MainApp.getInstance().questionManager.bindActivity(this);
		Log.d("question manager object welcome", MainApp.getInstance().questionManager.toString());
		MainApp.getInstance().imageManager.setListener(this);
	
		(new Thread(new WelcomeStartRunnable(this))).start();
		PushManager.getInstance().register(this, 1, getString(R.string.xinge_id),
				getString(R.string.xinge_key), new PushTokenCallback(this))
				.apply();

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onResume() {
		Logger.debug(LOG_TAG, "onResumt");
		super.onResume();
		// Returns null when the screen was not opened from a push notification.
		PushInfo click = PushManager.getInstance().onActivityStarted(this);

		if (click != null) { // 判断是否来自信鸽的打开方式
			String title = click.title;
			String content = click.content;

		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
		PushManager.getInstance().onActivityStopped(this);

	}

}

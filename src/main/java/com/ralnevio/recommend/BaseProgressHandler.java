/*
 * Receives messages from the ad service on the base activity's thread and passes download
 * progress, keyed by package name, to the activity's progress listener when one is set.
 */
package com.ralnevio.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class BaseProgressHandler extends Handler {
	final RecommendBaseActivity activity;

	BaseProgressHandler(RecommendBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Only what == -2 carries data; every other code is ignored.
		switch (message.what) {
		// download progress update
		case -2:
			Bundle bundle = message.getData();
			int progress = bundle.getInt("progress");
			String packageName = bundle.getString("package");
			if(activity.mProgressListener != null){
				activity.mProgressListener.updateProgress(packageName, progress);
			}
			break;

		default:
			break;
		}
	}

}

/*
 * Applies download progress from the ad service to the main recommend screen: each fragment's
 * on-screen download state is refreshed, with the board variant for template 2, and the first list
 * item whose package name matches stores the new progress.
 */
package com.ralnevio.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendDownloadViewUtil;

class MainActivityHandler extends Handler {
	final RecommendActivity activity;

	MainActivityHandler(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// download progress update
		case -2:
			Bundle bundle = message.getData();
			int progress = bundle.getInt("progress");
			String packageName = bundle.getString("package");
			// A message can arrive while the view or its fragment list is still null; nothing is
			// updated then.
			if (activity.mRecommendView != null
					&& activity.mRecommendView.getFragmentList() != null) {
				for (int i = 0; i < activity.mRecommendView.getFragmentList()
						.size(); i++) {
					CustomFragment f = (CustomFragment) activity.mRecommendView
							.getFragmentList().get(i);
					if (f.getTempleteID() != 2) {
						RecommendDownloadViewUtil.notifyStatusChanged(activity
								.getApplicationContext(), f.getView(),
								progress, packageName);
					} else {
						RecommendDownloadViewUtil.notifyBoardStatusChanged(
								activity.getApplicationContext(), f.getView(),
								progress, packageName);
					}
					if (f.getList() != null && f.getList().size() > 0) {
						for (RecommendAppItem app : f.getList()) {
							if (app.getPackname().equals(packageName)) {
								app.setProgress(progress);
								// Only the first match is updated, so a duplicate entry for the
								// same package later in the list keeps its old progress.
								break;
							}
						}
					}
				}
			}

			break;

		default:
			break;
		}
	}

}

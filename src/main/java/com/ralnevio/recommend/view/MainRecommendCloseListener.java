/*
 * Click handler that finishes the activity held in the main recommend view's context, so that
 * context must be an Activity.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class MainRecommendCloseListener implements OnClickListener {
	final MainRecommendView mainView;

	MainRecommendCloseListener(MainRecommendView aViewRef) {
		mainView = aViewRef;
	}

	@Override
	public void onClick(View v) {
		((Activity) mainView.mContext).finish();
	}
}

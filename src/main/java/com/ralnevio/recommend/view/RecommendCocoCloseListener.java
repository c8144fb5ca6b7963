/*
 * Click handler that finishes the activity held in the title view's context, so that context must
 * be an Activity.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class RecommendCocoCloseListener implements OnClickListener {
	final RecommendCocoTitleView titleView;

	RecommendCocoCloseListener(RecommendCocoTitleView aViewRef) {
		titleView = aViewRef;
	}

	@Override
	public void onClick(View v) {
		((Activity) titleView.mContext).finish();
	}
}

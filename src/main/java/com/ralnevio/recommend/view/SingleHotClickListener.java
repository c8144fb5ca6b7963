/*
 * Click handler bound to one app item on a single hot view; it passes the hot view's context, the
 * clicked view cast to TextView, and that item to RecommendUtils.downloadClickProgress.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendUtils;

class SingleHotClickListener implements OnClickListener {
	final SingleHotView hotView;
	final RecommendAppItem itemInfor;

	SingleHotClickListener(SingleHotView aViewRef, RecommendAppItem aItem) {
		hotView = aViewRef;
		itemInfor = aItem;
	}

	@Override
	public void onClick(View v) {
		RecommendUtils.downloadClickProgress(hotView.mContext, (TextView) v, itemInfor);
	}
}

package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.util.RecommendUtils;

/**
 * Starts or continues the download flow for this hot item.
 */
class SingleHotClickListener implements OnClickListener {
	final SingleHotView hotView;

	SingleHotClickListener(SingleHotView aViewRef) {
		hotView = aViewRef;
	}

	@Override
	public void onClick(View v) {
		RecommendUtils.downloadClickProgress(hotView.mContext, hotView.mDownload, hotView.mItemInfor);
	}
}

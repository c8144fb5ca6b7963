package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.util.RecommendUtils;

/**
 * Starts or continues the download flow for this board item.
 */
class SingleBoardClickListener implements OnClickListener {
	final SingleBoardView boardView;

	SingleBoardClickListener(SingleBoardView aViewRef) {
		boardView = aViewRef;
	}

	@Override
	public void onClick(View v) {
		RecommendUtils.downloadClickProgress(boardView.mContext, boardView.download, boardView.mItemInfor);
	}
}

/*
 * Click handler bound to one app item on a single board view; it passes the board's context, the
 * clicked view cast to TextView, and that item to RecommendUtils.downloadClickProgress.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendUtils;

class SingleBoardClickListener implements OnClickListener {
	final SingleBoardView boardView;
	final RecommendAppItem itemInfor;

	SingleBoardClickListener(SingleBoardView aViewRef, RecommendAppItem aItem) {
		boardView = aViewRef;
		itemInfor = aItem;
	}

	@Override
	public void onClick(View v) {
		RecommendUtils.downloadClickProgress(boardView.mContext, (TextView) v, itemInfor);
	}
}

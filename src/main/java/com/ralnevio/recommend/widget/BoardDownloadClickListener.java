/*
 * Handles taps on a board row's download icon. It follows the icon's tag to the status TextView,
 * and that view's tag to the app item; BoardListAdapter.initDownloadView sets both tags. It then
 * shows the downloading image and passes the click to RecommendUtils.downloadClickProgress.
 */
package com.ralnevio.recommend.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendUtils;

class BoardDownloadClickListener implements OnClickListener {
	final BoardListAdapter adapter;

	BoardDownloadClickListener(BoardListAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public void onClick(View v) {
		ImageView image = (ImageView) v;
		TextView tvText = (TextView) image.getTag();
		RecommendAppItem appInfor = (RecommendAppItem) tvText.getTag();
		
		image.setImageDrawable(RecommendUtils.getDrawable(v.getContext(),"punchbox_rec_board_downloading.png"));
		if(!RecommendUtils.downloadClickProgress(adapter.mContext, tvText, appInfor)){
			// When downloadClickProgress returns false and the item's progress is -1, the label
			// turns into a green waiting text, and the first list entry with the same app id gets
			// progress 0.
			if (appInfor.getProgress() == -1) {
				tvText.setText("等待中");
				tvText.setTextColor(0xFF3BAA24);
				
				// mark the first list entry with the same app id as queued
				for (RecommendAppItem item : adapter.mList) {
					if (item.getAppid() == appInfor.getAppid()) {
						item.setProgress(0);
						break;
					}
				}
			}
		}
	}
}

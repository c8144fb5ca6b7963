/*
 * Opens RecommendAppDetailActivity when a board row is clicked. It reads the app item that
 * BoardListAdapter stored on the row under the row view's own id.
 */
package com.ralnevio.recommend.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.RecommendAppDetailActivity;
import com.ralnevio.recommend.gsonobjects.RecommendAppItem;

class BoardDetailClickListener implements OnClickListener {
	final BoardListAdapter adapter;
	
	BoardDetailClickListener(BoardListAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public void onClick(View v) {
		RecommendAppItem appInfor = (RecommendAppItem) v.getTag(v.getId());
		// Rows with no tagged item or an empty url ignore the click.
		if (appInfor != null && !TextUtils.isEmpty(appInfor.getUrl())) {
			Intent intent = new Intent(adapter.mContext, RecommendAppDetailActivity.class);
			intent.putExtra("package", appInfor.getPackname());
			// The url extra is the item's url joined to its ad info with '&'. The activity is
			// started for a result with request code 1000 from the view's context, which must be
			// an Activity.
			intent.putExtra("url", appInfor.getUrl().concat("&").concat(appInfor.getAdInfo()));
			intent.putExtra("progress", appInfor.getProgress());

			((Activity) v.getContext()).startActivityForResult(intent, 1000);
		}
	}
}

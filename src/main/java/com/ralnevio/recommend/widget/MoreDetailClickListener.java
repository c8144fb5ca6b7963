/*
 * Opens RecommendAppDetailActivity for a tapped grid cell, using the item MoreListAdapter tagged
 * on that cell. It passes the package, the url joined to the ad info with '&', and a progress
 * value, with request code 1000.
 */
package com.ralnevio.recommend.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.RecommendAppDetailActivity;
import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.view.HorizontalGridItemView;

class MoreDetailClickListener implements OnClickListener {
	final MoreListAdapter adapter;

	MoreDetailClickListener(MoreListAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public void onClick(View v) {
		
		// The clicked view must be a HorizontalGridItemView, since its download label is read
		// below.
		RecommendAppItem appInfor = (RecommendAppItem) v.getTag();
		if (appInfor != null && !TextUtils.isEmpty(appInfor.getUrl())) {
			Intent intent = new Intent(adapter.mContext, RecommendAppDetailActivity.class);
			intent.putExtra("package", appInfor.getPackname());
			intent.putExtra("url", appInfor.getUrl().concat("&").concat(appInfor.getAdInfo()));
			HorizontalGridItemView view = (HorizontalGridItemView) v;
			String progress = view.getDownloadText().getText().toString();

			// Progress is parsed from the cell's download label: '45%' gives 45. Any label not
			// ending in '%', or whose remainder is not an integer, leaves -1.
			int percent = -1;
			if (progress.endsWith("%")) {
				try {
					percent = Integer.valueOf(progress.substring(0, progress.length() - 1));
				} catch (Exception e) {
				}
			}
			intent.putExtra("progress", percent);
			adapter.mContext.startActivityForResult(intent,1000);
		}
	}
}

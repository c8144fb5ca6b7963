/*
 * Refresh click handler: when the refresh view has a listener, it calls updateVisibility(false)
 * and then refreshData; with no listener a click does nothing.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshClickListener implements OnClickListener {
	final RefreshView refreshView;

	RefreshClickListener(RefreshView aRefreshView) {
		refreshView = aRefreshView;
	}

	@Override
	public void onClick(View v) {
		if (refreshView.mListener != null) {
			refreshView.updateVisibility(false);
			refreshView.mListener.refreshData();
		}
	}
}

/*
 * Turns a list view's refresh callback into a request for more board data on the fragment; the
 * index argument is ignored.
 */
package com.ralnevio.recommend;

import com.ralnevio.recommend.view.CustomAppListView.OnRefreshListener;

class MoreBoardRefreshListener implements OnRefreshListener{
	final CustomFragment fragment;

	MoreBoardRefreshListener(CustomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(int index) {
		fragment.getMoreBoardData();
		
	}

}

/*
 * Tab click handler that only moves the strip's pager to its fixed position; title colours are
 * left to the page-change listener.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

class TabPageClickListener implements OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;

	TabPageClickListener(PagerSlidingTabStrip aTabRef, int aPos) {
		strip = aTabRef;
		position = aPos;
	}

	@Override
	public void onClick(View v) {
		strip.pager.setCurrentItem(position);
	}
}

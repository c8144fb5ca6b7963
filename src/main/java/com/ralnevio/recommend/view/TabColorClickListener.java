/*
 * Tab click handler for one fixed position: it recolours the strip's titles for that tab, then
 * moves the strip's pager to that page.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

class TabColorClickListener implements OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;

	TabColorClickListener(PagerSlidingTabStrip aTabRef, int aPos) {
		strip = aTabRef;
		position = aPos;
	}

	@Override
	public void onClick(View v) {
		strip.updateTitleColor(position);
		strip.pager.setCurrentItem(position);
	}
}

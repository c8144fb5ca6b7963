/*
 * Pager listener that keeps the tab strip in step with the ViewPager, updating the strip's
 * position fields and scroll, then forwards each event to the strip's delegate listener when one
 * is set.
 */
package com.ralnevio.recommend.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageChangeListener implements OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip aTabRef) {
		strip = aTabRef;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// When scrolling settles, the strip snaps to the pager's final item with zero offset.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;

		// The fractional page offset becomes pixels of the current tab's width; for example,
		// offset 0.5 on a 200px tab scrolls 100px past that tab's start. invalidate then redraws
		// the strip from the stored position and offset.
		final int offset = (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth());
		strip.scrollToChild(position, offset);
		strip.invalidate();

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		strip.updateTitleColor(position);
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageSelected(position);
		}

	}
}

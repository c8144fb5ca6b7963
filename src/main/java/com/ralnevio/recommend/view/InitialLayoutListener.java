/*
 * Removes itself from the strip's view tree after the first global layout pass, then copies the
 * pager's current item into the strip and scrolls the tab row to that tab with zero offset.
 */
package com.ralnevio.recommend.view;

import android.os.Build;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import java.lang.reflect.Method;

class InitialLayoutListener implements OnGlobalLayoutListener {
	final PagerSlidingTabStrip strip;

	InitialLayoutListener(PagerSlidingTabStrip aTabRef) {
		strip = aTabRef;
	}

	@Override
	public void onGlobalLayout() {

		// API levels below 16 use removeGlobalOnLayoutListener; newer levels call
		// removeOnGlobalLayoutListener through reflection, and if that call fails the error is
		// only printed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			Class observerClass = strip.getViewTreeObserver().getClass();
			try {
				Method method = observerClass.getMethod("removeOnGlobalLayoutListener",
						new Class[] { OnGlobalLayoutListener.class });
				method.invoke(strip.getViewTreeObserver(), this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		strip.currentPosition = strip.pager.getCurrentItem();
		strip.scrollToChild(strip.currentPosition, 0);
	}
}

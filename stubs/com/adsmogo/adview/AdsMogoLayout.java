// Stand-in for the AdsMogo banner SDK: a layout that shows no ad and reports a failed load.
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
	}

	/** No ad is ever loaded, so the listener only hears of a failed request. */
	public void setAdsMogoListener(AdsMogoListener listener) {
		if (listener != null) {
			listener.onFailedReceiveAd();
		}
	}

	/** Nothing is cached. */
	public static void clear() {
	}
}

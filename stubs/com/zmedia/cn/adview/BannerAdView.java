// Stand-in for the zmedia banner SDK: an empty banner that shows no ad and reports a failed request.
package com.zmedia.cn.adview;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {

	public BannerAdView(Activity activity, String adSlotId) {
		super(activity);
	}

	public void setListener(ZmediaListener listener) {
		if (listener != null) {
			listener.c();
		}
	}
}

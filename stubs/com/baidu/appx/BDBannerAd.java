// Stand-in for the Baidu appx banner SDK: an empty banner that shows no ad and reports a failed load.
package com.baidu.appx;

import android.app.Activity;
import android.widget.FrameLayout;

public class BDBannerAd extends FrameLayout {

	/** Callbacks: a load success, b load failure, c shown, d clicked, e left the app. */
	public interface BannerAdListener {
		void a();

		void b();

		void c();

		void d();

		void e();
	}

	public BDBannerAd(Activity activity, String appId, String adPlaceId) {
		super(activity);
	}

	public void setAdListener(BannerAdListener listener) {
		if (listener != null) {
			listener.b();
		}
	}
}

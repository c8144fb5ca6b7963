// Stand-in for the fw.bn banner SDK: an empty banner that shows no ad and reports a failed load.
package com.fw.bn;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBanner extends FrameLayout {
	private String appKey;

	public AdBanner(Context context) {
		super(context);
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setRecevieAdListener(RecevieAdListener listener) {
		if (listener != null) {
			listener.b(this);
		}
	}
}

// Stand-in for the Umeng feedback SDK: there is no feedback service, so the feedback screen does not open.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	/**
	 * Umeng opens its feedback screen here; this stub opens nothing.
	 */
	public void startFeedbackActivity() {
	}
}

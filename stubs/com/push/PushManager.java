// Stand-in for the push SDK: there is no push service, so registration fails and no activity is opened from a push.
package com.push;

import android.app.Activity;
import android.content.Context;

import com.push.callback.PushCallback;
import com.push.model.PushInfo;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	/** A registration prepared by register and sent by apply. */
	public static class Registration {
		private final PushCallback callback;

		Registration(PushCallback callback) {
			this.callback = callback;
		}

		public void apply() {
			if (callback != null) {
				callback.onFailure("push service not available");
			}
		}
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public Registration register(Context context, int mode, String accessId, String accessKey,
			PushCallback callback) {
		return new Registration(callback);
	}

	/** No push ever arrives, so no activity is opened from one. */
	public PushInfo onActivityStarted(Activity activity) {
		return null;
	}

	public void onActivityStopped(Activity activity) {
	}
}

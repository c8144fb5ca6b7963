// Stand-in for the push SDK: the callback of a push registration.
package com.push.callback;

public interface PushCallback {
	void onSuccess(Object... obj);

	void onFailure(Object... obj);
}

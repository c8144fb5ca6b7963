// Stand-in for the Umeng social SDK: a platform's sign-in handler; the stand-in signs in without leaving the app.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

	public void addToSocialSDK() {
	}

	/** The stand-in starts no sign-in screen, so no result comes back to hand on. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

/*
 * Empty receiver that AdConfig.init registers for package, user-present and connectivity
 * broadcasts.
 */
package com.RalveRix.Ad;

import android.content.Context;
import android.content.Intent;

import com.android.mis.MainReceiver;

final class MainMisReceiver extends MainReceiver{

	@Override
	public void a(Context context, Intent intent) {
	}

}

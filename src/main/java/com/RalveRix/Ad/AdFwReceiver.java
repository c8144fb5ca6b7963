/*
 * Receiver that AdConfig.init registers for package-added and connectivity broadcasts; its
 * override only logs.
 */
package com.RalveRix.Ad;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fw.bn.AdReceiver;

final class AdFwReceiver extends AdReceiver {

	@Override
	public void a(Context context, Intent intent) {
		Log.e("","testtest");
	}

}

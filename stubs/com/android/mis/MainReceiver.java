// Stand-in for the com.android.mis ad SDK: its receiver, handing each broadcast to a().
package com.android.mis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		a(context, intent);
	}

	public void a(Context context, Intent intent) {
	}
}

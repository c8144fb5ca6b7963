// Stand-in for the fw.bn banner SDK: its receiver, handing each broadcast to a().
package com.fw.bn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		a(context, intent);
	}

	public void a(Context context, Intent intent) {
	}
}

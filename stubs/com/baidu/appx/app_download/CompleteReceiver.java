// Stand-in for the Baidu appx download SDK: its download receiver, handing each broadcast to a().
package com.baidu.appx.app_download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		a(context, intent);
	}

	public void a(Context context, Intent intent) {
	}
}

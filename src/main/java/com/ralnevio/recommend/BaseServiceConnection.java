/*
 * Connects the base activity to the ad service: it wraps the binder in a Messenger, stores it on
 * the activity and sends a registration message whose replyTo is the activity's own Messenger, so
 * the service can send progress back.
 */
package com.ralnevio.recommend;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class BaseServiceConnection implements ServiceConnection {
	final RecommendBaseActivity activity;

	BaseServiceConnection(RecommendBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.mService = new Messenger(service);
		// register this client's messenger with the service
		Message msg = Message.obtain(null, 0);
		msg.replyTo = activity.mMessenger;
		try {
			activity.mService.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// With the field null, onDestroy skips the notice it sends before unbinding.
		activity.mService = null;
	}

}

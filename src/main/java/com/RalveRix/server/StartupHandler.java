/*
 * Handler for StartupManager: a message with what 0 passes the loaded configuration to the
 * callback and, when the message bundle has show set, builds the update dialog from the config's
 * alert.
 */
package com.RalveRix.server;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.RalveRix.Logger;
import com.RalveRix.content.AppConfig;

import java.util.Date;

class StartupHandler extends Handler {
	final StartupManager manager;

	StartupHandler(StartupManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Nothing happens without a callback, so the dialog also depends on setCallback having
			// been called.
			if (manager.callback != null) {
				manager.callback.onConfigLoaded(manager.config, manager.config.getExtras());
				AppConfig config = null;
				Bundle b = msg.getData();
				boolean shouldShow = b.getBoolean("show", false);
				config = manager.config.getConfig();
				if (shouldShow) {
					AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);
					Logger.d("startup_apr", "enter");
					builder.setTitle(config.getAlert().getTitle());
					builder.setMessage(config.getAlert().getMessage());
					String md5 = b.getString("md5");
					int apkIndex = b.getInt("index", -1);
					// With cancelable off, the back key cannot close the dialog, so it ends
					// through the install or cancel button; md5 and index from the bundle tell
					// InstallClickListener which local APK to try.
					builder.setCancelable(false);
					
					builder.setPositiveButton(config.getAlert().getPositiveText(), new InstallClickListener(this, config, md5, apkIndex));
					builder.setNegativeButton(config.getAlert().getNegativeText(), new CancelClickListener(this, config));
					builder.show();

					if (manager.listener != null)
						manager.listener.onConfigLoaded(manager.config);
					// The time the dialog was shown is stored through setDuringTime.
					long now = new Date().getTime();
					manager.setDuringTime(now);
					Logger.d("startup_apr", "end");
				}
			}
			break;
		default:
			break;
		}
	}
}

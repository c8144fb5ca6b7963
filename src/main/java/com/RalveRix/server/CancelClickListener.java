/*
 * Handles the negative button of the update dialog: it closes the dialog and, if an update
 * listener is set, reports the shown alert's id as declined (false).
 */
package com.RalveRix.server;

import android.content.DialogInterface;

import com.RalveRix.content.AppConfig;

class CancelClickListener implements DialogInterface.OnClickListener {
	final StartupHandler handler;
	final AppConfig startupInfo;

	CancelClickListener(StartupHandler handler, AppConfig startupInfo) {
		super();
		this.handler = handler;
		this.startupInfo = startupInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		if (handler.manager.listener != null)
			handler.manager.listener.onUpdateAvailable(startupInfo.getAlert().getId(), false);
	}

}

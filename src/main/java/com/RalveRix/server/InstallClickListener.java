/*
 * Handles the positive button of the update dialog. It first reports the alert id as accepted to
 * any update listener, then installs a local APK when one is found and otherwise opens the alert's
 * URL.
 */
package com.RalveRix.server;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.RalveRix.content.AppConfig;
import com.RalveRix.util.ApkInstaller;

import java.io.File;
import java.util.List;

class InstallClickListener implements DialogInterface.OnClickListener {
	final AppConfig startupInfo;
	final int index;
	final StartupHandler handler;
	final String fileName;

	InstallClickListener(StartupHandler handler, AppConfig startupInfo, String fileName, int index) {
		super();
		this.handler = handler;
		this.startupInfo = startupInfo;
		this.fileName = fileName;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (handler.manager.listener != null)
			handler.manager.listener.onUpdateAvailable(startupInfo.getAlert().getId(), true);
		File file = new File(Environment.getExternalStorageDirectory(), fileName + ".apk");
		// The local file is fileName plus .apk at the external storage root; an index below 0,
		// such as the -1 default from StartupHandler, always takes the URL branch.
		if (index >= 0 && file.exists()) {
			ApkInstaller.setPath(file.getAbsolutePath());
			ApkInstaller.install(handler.manager.activity);
		} else {
			Uri uri = Uri.parse(startupInfo.getAlert().getUrl());
			
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			
			PackageManager packageManager = handler.manager.activity.getPackageManager();
			List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
			// The URL is opened only when some activity can handle the view intent; with none, the
			// click does nothing beyond the listener call.
			boolean isIntentSafe = activities != null && activities.size() > 0;
	
			if (isIntentSafe) {
				handler.manager.activity.startActivity(intent);
			}
			
			
		}
	}
}

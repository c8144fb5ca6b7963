/*
 * Maps a background-download mode string to a DownFileService network status and starts that
 * service from the activity held by the update task's StartupManager. UpdateCheckTask posts it
 * with runOnUiThread, so the service start happens on the UI thread.
 */
package com.RalveRix.server;

import android.content.Intent;
import android.os.Environment;

import com.RalveRix.content.AppConfig;

/**
 * 下载启动者，在UI线程中启动下载服务
 */
class DownloadStarter implements Runnable {
	final UpdateCheckTask outer;
	final String bgMode;
	final String url;
	final AppConfig config;

	/**
	 * 初始化
	 */
	DownloadStarter(UpdateCheckTask outer,
                    String bgMode, String url, AppConfig config) {
		this.outer = outer;
		this.bgMode = bgMode;
		this.url = url;
		this.config = config;
	}

	@Override
	public void run() {
		// A null mode or "all" gives NETWORK_ALWAYS and "wify" gives NETWORK_WIFI; any other value
		// keeps the NETWORK_ALWAYS default.
		int downloadStatus = DownFileService.NETWORK_ALWAYS;
        if (bgMode == null || "all".equals(bgMode.trim())) {
            downloadStatus = DownFileService.NETWORK_ALWAYS;
        } else if ("wify".equals(bgMode.trim())) {
            downloadStatus = DownFileService.NETWORK_WIFI;
        }

        Intent serviceIntent = new Intent(outer.controller.activity,
                DownFileService.class);
        serviceIntent.putExtra("url", url);
        serviceIntent.putExtra("command", 1);
        // The target is the external storage root directory; the alert id must parse as an int or
        // this run throws NumberFormatException.
        serviceIntent.putExtra("file",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        serviceIntent.putExtra("alertId",
                Integer.parseInt(config.getAlert().getId()));
        serviceIntent.putExtra("status", downloadStatus);
        outer.controller.activity.startService(serviceIntent);
	}
}

/*
 * Empty receiver that AdConfig.init registers for download and package-added broadcasts when Baidu
 * is present.
 */
package com.RalveRix.Ad;

import android.content.Context;
import android.content.Intent;

import com.baidu.appx.app_download.CompleteReceiver;

final class DownloadCompleteReceiver extends CompleteReceiver{

	@Override
	public void a(Context context, Intent intent) {

	}

}

/*
 * Listens for app install and uninstall broadcasts and pushes the new install state of the
 * affected package to each fragment on the main recommend screen, with the board variant for
 * template 2.
 */
package com.ralnevio.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnevio.recommend.util.RecommendDownloadViewUtil;

class PackageChangeReceiver extends BroadcastReceiver {
	final RecommendActivity activity;

	PackageChangeReceiver(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			// For any other action these defaults stay, so fragments are notified with a null
			// package and an uninstalled state.
			String packName = null;
			boolean installStatus = false;
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
					|| intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
				if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {// 安装
					installStatus = true;
				} else {// 卸载
					installStatus = false;
				}
				Uri mUri = intent.getData();
				if (mUri != null) {
					// For a URI such as package:com.example.app, the scheme-specific part is the
					// bare package name.
					packName = mUri.getSchemeSpecificPart();
				}
			}
			if (activity.mRecommendView != null) {
				for (int i = 0; i < activity.mRecommendView
						.getFragmentList().size(); i++) {
					CustomFragment f = (CustomFragment) activity.mRecommendView
							.getFragmentList().get(i);
					if (f.getTempleteID() != 2) {
						RecommendDownloadViewUtil.notifyStatusChanged(context,
								f.getView(), packName, installStatus);
					} else {
						RecommendDownloadViewUtil.notifyBoardStatusChanged(
								context, f.getView(), packName, installStatus);
					}
				}
			}
		}

	}

}

/*
 * Message handler for FullscreenPicview. A message whose what is 0 shows a long "download
 * finished" toast on the looper the handler was created on; any other code is ignored.
 */
package com.rallalix.IntellectualQuestion;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadHandler extends Handler {
	/**
	 * 获取message请求，显示“下载完成”
	 */

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			Toast.makeText(activity,
					"下载完成",
					Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}

	}

	final FullscreenPicview activity;

	DownloadHandler(FullscreenPicview activity) {
		this.activity = activity;
	}

}

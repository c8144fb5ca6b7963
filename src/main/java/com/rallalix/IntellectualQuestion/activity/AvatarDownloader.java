/*
 * Runs on a background thread to download the head signed-in user's avatar into
 * MainApp.cachedBitmap. It then sends message 0 to the settings screen's handler so the UI thread
 * can show the picture.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallalix.IntellectualQuestion.MainApp;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/***
 * 用于获取头像的下载线程
 */
class AvatarDownloader implements Runnable {

	final PlatformInfoCallback listener;

	AvatarDownloader(PlatformInfoCallback listener) {
		this.listener = listener;
	}

	/**
	 * Returns null if the URL is malformed, the connection fails or the data cannot be decoded;
	 * the error is only printed.
	 */
	private Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			URL realUrl;
			realUrl = new URL(url);
			URLConnection uriConn = realUrl.openConnection();
			BitmapFactory factory = new BitmapFactory();
			try (InputStream inStream = uriConn.getInputStream()) {
				bitmap = factory.decodeStream(inStream);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void run() {
		MainApp.cachedBitmap = downloadBitmap(MainApp.signedInUsers
				.element().getAvatarUrl());
		// The handler is signalled even when the download returned null.
		this.listener.settingActivity.handler.sendEmptyMessage(0);
	}
}

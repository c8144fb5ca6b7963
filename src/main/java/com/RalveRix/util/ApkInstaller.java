/*
 * Remembers one APK path in a static field and opens the system package installer for it.
 */
package com.RalveRix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装已下载的 APK
 */
public class ApkInstaller {

	private static String path;

	public static void setPath(String apkPath) {
		path = apkPath;
	}

	/**
	 * 打开系统安装界面安装 setPath 指定的文件
	 */
	public static void install(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// setPath must be called first; with a null path, new File throws NullPointerException.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

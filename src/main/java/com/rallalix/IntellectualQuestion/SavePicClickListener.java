/*
 * Handles the save button of the full-screen picture. If external storage is mounted, it makes
 * sure the /Intel directory exists. When the source image exists and no file with the save name is
 * there yet, it creates an empty target and starts ImageCopyTask on a new thread. An existing
 * target or missing storage gets a toast, a missing source does nothing, and any exception shows a
 * failure toast.
 */
package com.rallalix.IntellectualQuestion;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.File;

class SavePicClickListener implements View.OnClickListener {

	/**
	 * 保存图片到手机的SD卡应用目录下
	 */
	@Override
	public void onClick(View v) {
		Logger.verbose("fullpic", "save pressed");
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String saveDirPath = Environment.getExternalStorageDirectory()
						.getPath() + "/Intel";
				// /mnt/sdcard/Intel/aaa.jpg
				File saveDir = new File(saveDirPath);
				if (!saveDir.exists()) {
					// mkdir creates only the last directory level and does not throw if it fails.
					saveDir.mkdir();
				}
				File file = new File(activity.imagePath);
				File target = new File(saveDirPath + "/" + activity.getSaveFileName());
				if (file.exists()) {
					Logger.verbose("fullpic", "source exists");
					if (!target.exists()) {
						Logger.verbose("fullpic", "destination not exists");
						Toast.makeText(activity, "开始下载！",
								Toast.LENGTH_LONG).show();
						// The empty target is created on the click thread, so a second click
						// before the copy ends sees it exists and does not start a second copy.
						target.createNewFile();
						new Thread(new ImageCopyTask(activity)).start();

					} else {
						Logger.verbose("fullpic", "destination exists");
						Toast.makeText(activity,
								"/Intel文件夹中已存在此图片！",
								Toast.LENGTH_LONG).show();
					}

				}

			} else {
				Toast.makeText(activity, "未安装SD卡！",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "保存图片到SD卡失败！",
					Toast.LENGTH_LONG).show();
		}

	}

	final FullscreenPicview activity;

	SavePicClickListener(FullscreenPicview activity) {
		this.activity = activity;
	}

}

/*
 * Copies a saved image on a background thread to external storage. It reads the app-private file
 * named activity.imageName and writes it to /Intel/ under activity.getSaveFileName(). When the
 * copy completes it calls activity.notifyDownload(0). SavePicClickListener starts it after
 * creating an empty target file.
 */
package com.rallalix.IntellectualQuestion;

import android.os.Environment;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageCopyTask implements Runnable {
	final FullscreenPicview activity;
	FileInputStream fis;
	FileOutputStream fos;

	ImageCopyTask(FullscreenPicview activity) {
		this.activity = activity;
		fis = null;
		fos = null;
	}

	@Override
	public void run() {
		File destination = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/Intel/" + activity.getSaveFileName());
		File source = new File(activity.imagePath);

		try {
			Logger.verbose("fullpic", "copy start");

			fis = activity.openFileInput(activity.imageName);
			fos = new FileOutputStream(destination);
			// Copies in 512-byte chunks until read returns -1 at end of stream.
			byte[] temp = new byte[512];
			int i = 0;
			while ((i = fis.read(temp)) > 0) {
				fos.write(temp, 0, i);
			}

			// The streams are set to null once closed so the finally block does not close them a
			// second time.
			fos.close();
			fos = null;
			fis.close();
			fis = null;
			activity.notifyDownload(0);
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file matters because SavePicClickListener refuses to save when
			// the target already exists, so a leftover file would block any retry.
			if (destination.exists()) {
				if (destination != null) {
					destination.delete();
				}
				Logger.verbose("fullpic", "destination exit! ");
			}
			Logger.verbose("fullpic", "exception");
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
					if (destination.exists()) {
						if (destination != null) {
							destination.delete();
						}
					}
				}
			}
			Logger.verbose("fullpic", "finally ");
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					if (destination.exists()) {
						if (destination != null) {
							destination.delete();
						}
					}
				}
			}
		}
	}

}

/*
 * Downloads one image URL off the main thread and decodes it with BitmapFactory. It stores the
 * bitmap in the manager's memory cache and posts the success callback to the main thread. Then it
 * writes the image to an app-private file named by the MD5 hex of the URL, the same name
 * ImageManager.loadFromCache reads. Failure callbacks are called directly on the background
 * thread, not posted.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<String, Void, Void> {
    /*-------------------- members --------------------*/
    final ImageManager manager;

    ImageDownloadTask(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(String... params) {
        OutputStream fos = null;
        InputStream is  = null;

        // check whether the given parameter is valid
        if (params[0] == null) {
            return null;
        }
        // The trimmed string becomes both the cache key and the file name, so a key with
        // surrounding spaces will not match what is stored here.
        params[0] = params[0].trim();

        Logger.debug("ImageManager", "doInBackground()#start");

        try {
        	is = new URL(params[0]).openConnection()
					.getInputStream();

			Bitmap bitmap = BitmapFactory.decodeStream(is); // bitmap

			// decodeStream yields null when the response is not a decodable image.
			if (bitmap == null) {
				// download failure
				manager.listener.onImageLoadFailed(0);
				return null;
			} else {
				// download successfully
				Logger.debug("ImageManager", "从服务器下载图片成功！URL地址为："
						+params[0]);
				manager.putBitmap(params[0], bitmap);
				manager.runOnMainThread(new DownloadCallbackRunnable(this,
						params));

				// save to local file.
				Logger.verbose("serverfilename",
						DeviceUtil.md5Hex(params[0].getBytes()));
				fos = manager.context.openFileOutput( // file stream
						DeviceUtil.md5Hex(params[0].getBytes()),
						Context.MODE_PRIVATE);
				// The file format follows the URL suffix, checked case-sensitively. For example,
				// ".png" saves as PNG, ".jpg" or ".jpeg" saves as JPEG at quality 100, and
				// anything else, ".JPG" included, saves as PNG.
				if (params[0].endsWith(".png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				} else if (params[0].endsWith(".jpg")
						|| params[0].endsWith(".jpeg")) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				}else {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				}

				fos.flush();

				return null;
			}
        } catch (Exception e) {
            e.printStackTrace();
            // 图片还未交给监听者时告知下载失败
            if (fos == null) {
                manager.listener.onImageLoadFailed(0);
            }
        } finally {
        	// Both streams are closed here on every path, including the early returns.
        	try{
        		if (is != null) {
        			is.close();
        		}
        		if(fos != null) {
        			fos.close();
        		}
        	}catch(IOException e){
        		e.printStackTrace();
        	}
        }

        return null;
    }

}

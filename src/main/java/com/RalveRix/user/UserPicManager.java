/*
 * Keeps the user's head image as a lazily created singleton. init stores the context and upload
 * URLs, then restores the saved image from preferences and the cache file or falls back to the
 * default bitmap with id 0. setUserPic writes the bitmap as a JPEG cache file and records its id
 * and path. uploadUserHead uploads only while the id is not positive and stores the id the server
 * returns. init must run before the other methods, since they use its context.
 */
package com.RalveRix.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.RalveRix.Logger;
import com.RalveRix.cache.CacheFileManager;
import com.RalveRix.content.ImageLoader;
import com.RalveRix.content.ImageType;

import java.io.FileOutputStream;

public class UserPicManager {
	private static UserPicManager instance;
	private static Object lock = new Object();

	private Context context;
	private Bitmap bitmap;
	private Bitmap headBitmap = null;
	private String headUrl;
	private String messageUrl;
	private int picId = 0;

	private static final String TAG = "UserPicManager";

	private UserPicManager() {
	}

	/**
	 * The lock is taken only while no instance exists, and the second check stops two racing
	 * threads from creating two instances.
	 */
	public static UserPicManager getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new UserPicManager();
			}
		}
		return instance;
	}

	private boolean loadStoredImage() {
		final SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		int nid = sp.getInt("picid", 0);
		String npath = sp.getString("picpath", null);
		
		Logger.d(TAG, "load stored image id:" + nid + ",path:" + npath);
		
		// Id 0 marks the default head, which init saves with id 0, so it is never reloaded and
		// init falls back to the default again.
		if (nid == 0) return false;
		
		Bitmap nbit = ImageLoader.getInstance().loadBitmap(npath, ImageType.Original);
		if (nbit == null) return false;
		
		// Going through setUserPic re-encodes the loaded image and rewrites the cache file and
		// preferences.
		setUserPic(nid, nbit);
		return true;
	}
	
	/**
	 * Records only the id; the path stays whatever saveHeadImage last stored.
	 */
	private boolean saveImageId() {
		SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("picid", getPicId());
		return editor.commit();
	}
	
	private boolean saveHeadImage() {
		SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		CacheFileManager fileManager = CacheFileManager.getInstance();
		try {
			if (headBitmap == null) return false; 
			FileOutputStream fo = fileManager.openOutputStream("userhead");
			// Stored as JPEG at quality 75, so each save is lossy.
			headBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fo);
			fo.close();
		} catch(Exception e) {
			Logger.e(TAG, "save userhead exception:" + e.getMessage());
			return false;
		}
		
		// Id and path are committed only after the file is written; a failed write leaves the
		// previous preferences unchanged.
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("picid", getPicId());
		editor.putString("picpath", "userhead");
		return editor.commit();
	}
	
	public int uploadMessage(String title, String message) {
		int nid = MessageUploader.upload(messageUrl, title, message, getPicId());
		// Any non-positive result from the uploader becomes 0, so callers only need to test for 0.
		if (nid <= 0) {
			Logger.d(TAG, "upload message failed!");
			nid = 0;
		} else {
			Logger.d(TAG, "message uploaded id:" + nid);
		}
		return nid;
	}
	
	public void setUserPic(int nid, Bitmap nbit) {
		// The check is by reference: passing the bitmap already held does nothing, keeping its id
		// and skipping the save.
		if (nbit == getHeadBitmap()) return;
		picId = nid;
		headBitmap = nbit;
		if (!saveHeadImage()) Logger.e(TAG, "save userhead failed!");
	}
	
	public boolean init(Context context, Bitmap defHead, String headUrl, String messageUrl) {
		this.context = context;
		this.headUrl = headUrl;
		this.messageUrl = messageUrl;
		bitmap = defHead;
		
		// When no stored image loads, the default head is adopted with id 0, which marks it as not
		// yet uploaded.
		if (!loadStoredImage()) setUserPic(0, bitmap);
		
		return true;
	}

	public Bitmap getHeadBitmap() {
		return headBitmap;
	}
	
	public int getPicId() {
		return picId;
	}

	public boolean uploadUserHead() {
		// A positive id means the current head is already uploaded, so no request is sent.
		if (getPicId() > 0) {
			return true;
		}
		
		int id = MessageUploader.upload(headUrl, getHeadBitmap());
		if (id <= 0) {
			Logger.e(TAG, "upload user head failed!");
			return false;
		}
		
		Logger.d(TAG, "user head uploaded id:" + id);
		picId = id;		
		// A failed commit is only logged; picId in memory keeps the uploaded id.
		if (!saveImageId()) Logger.e(TAG, "save userhead id failed");
		return true;
	}
}

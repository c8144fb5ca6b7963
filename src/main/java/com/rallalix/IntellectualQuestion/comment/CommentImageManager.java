package com.rallalix.IntellectualQuestion.comment;

import android.content.Context;

/**
 * Process-wide holder for the comment screens' image context; init is called from
 * MainApp.onCreate.
 */
public class CommentImageManager {
	private static CommentImageManager instance;
	private Context context;

	private CommentImageManager() {
	}

	/**
	 * Synchronized so that two threads cannot each create an instance.
	 */
	public static synchronized CommentImageManager getInstance() {
		if (instance == null) {
			instance = new CommentImageManager();
		}
		return instance;
	}

	/**
	 * This singleton lives as long as the process, so pass an application context.
	 */
	public void init(Context context) {
		this.context = context;
	}
}

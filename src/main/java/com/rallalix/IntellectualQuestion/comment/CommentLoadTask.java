package com.rallalix.IntellectualQuestion.comment;

import android.os.AsyncTask;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches all of a puzzle's comments page by page (each page starts after the last id received)
 * and hands them to the screen; null when a request fails.
 */
class CommentLoadTask extends AsyncTask<Void, Void, List<Comment>> {
	final PuzzleComment activity;

	CommentLoadTask(PuzzleComment activity) {
		this.activity = activity;
	}

	@Override
	protected List<Comment> doInBackground(Void... params) {
		List<Comment> comments = new ArrayList<Comment>();
		int startId = 0;
		try {
			while (true) {
				// The sender is this package's CommentRequest. The request object is the activity
				// package's class of the same name.
				List<Comment> page = new CommentRequest().send(activity,
						new com.rallalix.IntellectualQuestion.activity.CommentRequest(activity,
								activity.puzzleId, startId)).getComments();
				if (page.isEmpty()) {
					return comments;
				}
				comments.addAll(page);
				// The next page starts after the last id. For example, a page ending at id 42 asks
				// for startId 42.
				startId = page.get(page.size() - 1).getId();
			}
		} catch (Exception e) {
			Logger.debug("PuzzleComment", "load comments failed: " + e);
			// Null rather than a partial list, so pages already fetched are dropped when a later
			// request fails.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<Comment> comments) {
		// This runs on the main thread, so the screen may touch its views.
		activity.showComments(comments);
	}
}

/*
 * Binds PuzzleComment's comment list to list_items_joke_comments rows. The activity refills that
 * list in place and calls notifyDataSetChanged, so the adapter reads the list's current contents.
 * Row ids are the comments' server ids.
 */
package com.rallalix.IntellectualQuestion.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalix.puzzlezhentan.R;

import java.util.List;

/**
 * One row per comment: the nickname, the time and the text.
 */
class CommentListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * This is the list object PuzzleComment fills; the adapter keeps no copy of it.
	 */
	private final List<Comment> comments;

	CommentListAdapter(Context context, List<Comment> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the server rather than the position, so a comment keeps its id if rows
		// shift.
		return comments.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row gets all three texts overwritten below, so no text from an earlier comment
		// remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_items_joke_comments,
					parent, false);
		}
		Comment comment = comments.get(position);
		((TextView) convertView.findViewById(R.id.list_row_user_name)).setText(comment.getNickname());
		((TextView) convertView.findViewById(R.id.list_row_comment_time)).setText(comment.getTime());
		((TextView) convertView.findViewById(R.id.list_row_content)).setText(comment.getContent());
		return convertView;
	}
}

/*
 * Sets up the title, a header showing the comment count and a list backed by comments, then starts
 * CommentLoadTask. The task's result comes back through showComments, which refills the list and
 * takes the count from the loaded size. The activity registers with ViewRegistry on create and
 * unregisters on destroy. ViewComment overwrites the title and the count after this onCreate
 * returns.
 */
package com.rallalix.IntellectualQuestion.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a puzzle's comments from the server. Extras: puzzleid, puzzleType, puzzleDiffculty and
 * puzzlecommentcount (shown until the comments arrive).
 */
public class PuzzleComment extends Activity {
	int puzzleId;
	TextView titleText;
	private TextView countText;
	private TextView noCommentText;
	private final List<Comment> comments = new ArrayList<Comment>();
	private CommentListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_comment);
		ViewRegistry.getInstance().registerPuzzleComment(this);
		Bundle extras = getIntent().getExtras();
		// The extras are not checked for null, so the intent must carry them.
		puzzleId = extras.getInt("puzzleid");
		titleText = (TextView) findViewById(R.id.text_title_comment);
		titleText.setText(extras.getString("puzzleType") + "  难度："
				+ extras.getString("puzzleDiffculty"));
		View header = getLayoutInflater().inflate(R.layout.list_items_joke_comment_title, null);
		countText = (TextView) header.findViewById(R.id.text_list_comment_title);
		noCommentText = (TextView) header.findViewById(R.id.text_has_nocomment);
		showCount(extras.getInt("puzzlecommentcount"));
		ListView listView = (ListView) findViewById(R.id.comment_list);
		// isSelectable false keeps the header row from being clicked.
		listView.addHeaderView(header, null, false);
		adapter = new CommentListAdapter(this, comments);
		listView.setAdapter(adapter);
		new CommentLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewRegistry.getInstance().unregister(this);
	}

	final void showCount(int count) {
		countText.setText("评论（" + count + "）");
		// Example: a count of 0 shows the no-comment text; a count of 3 hides it and reads 评论（3）.
		noCommentText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Null means the request failed.
	 */
	final void showComments(List<Comment> loaded) {
		// On failure, the list and the count from the extras stay as they were.
		if (loaded == null) {
			Toast.makeText(this, "评论加载失败，请检查网络连接情况...", Toast.LENGTH_LONG).show();
			return;
		}
		// The list the adapter holds is refilled rather than replaced, so the adapter sees the new
		// rows.
		comments.clear();
		comments.addAll(loaded);
		adapter.notifyDataSetChanged();
		showCount(comments.size());
	}
}

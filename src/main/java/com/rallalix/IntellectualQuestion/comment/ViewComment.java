package com.rallalix.IntellectualQuestion.comment;

import android.os.Bundle;

/**
 * The comment list opened after a login from the share screen. Extras: puzzleid, puzzlename and
 * puzzle_comment_count (shown until the comments arrive).
 */
public class ViewComment extends PuzzleComment {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(getIntent().getStringExtra("puzzlename"));
		// This replaces the count super.onCreate set from puzzlecommentcount. It is 0 when the
		// extra is missing.
		showCount(getIntent().getIntExtra("puzzle_comment_count", 0));
	}
}

/*
 * Opens PuzzleComment for the current question, passing its id, difficulty and type in a Bundle.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallalix.IntellectualQuestion.comment.PuzzleComment;

class CommentButtonListener implements View.OnClickListener {
    final MainActivity activity;

    CommentButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PuzzleComment.class);
        activity.clickCount = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("puzzleid", activity.currentQuestion.getId());
        bundle.putString("puzzleDiffculty", activity.currentQuestion.getDifficulty());
        bundle.putString("puzzleType", activity.currentQuestion.getType());
        // The puzzlecommentcount key is filled from getLevel(), so the comment screen receives the
        // question's level value under that key.
        bundle.putInt(
                "puzzlecommentcount",
                activity.currentQuestion
                        .getLevel());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

/*
 * Opens the comment screen for the current question. It passes the question id, the question's
 * difficulty and type, and its level value.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallalix.IntellectualQuestion.comment.PuzzleComment;

class CommentClickListener implements View.OnClickListener {
    final DetailedQuestionView view;

    CommentClickListener(DetailedQuestionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view, PuzzleComment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("puzzleid", view.questionId);
        bundle.putString("puzzleDiffculty", view.question.getDifficulty());
        bundle.putString("puzzleType", view.question.getType());
        // The question's level value is what this code sends under the comment-count key.
        bundle.putInt("puzzlecommentcount", view.question.getLevel());
        intent.putExtras(bundle);
        view.startActivity(intent);
    }
}

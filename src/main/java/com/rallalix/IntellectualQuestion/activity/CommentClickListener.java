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
        Bundle bundle2 = new Bundle();
        // The id comes from view.questionId and the rest from view.question. Extra keys are used
        // exactly as written, including puzzleDiffculty.
        bundle2.putInt("puzzleid", view.questionId);
        bundle2.putString("puzzleDiffculty", view.question.getDifficulty());
        bundle2.putString("puzzleType", view.question.getType());
        bundle2.putInt("puzzlecommentcount", view.question.getLevel());
        intent.putExtras(bundle2);
        view.startActivity(intent);
    }
}

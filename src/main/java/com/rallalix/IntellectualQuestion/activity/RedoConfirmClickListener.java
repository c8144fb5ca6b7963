/*
 * Carries out a redo when the user confirms. If the points can't cover the question's correct
 * score, it shows InsufficientPointsDialog instead. Otherwise it undoes the local right or wrong
 * count, resets the question for a new answer, refreshes the activity and answer list, and charges
 * the cost. The redo dialog is dismissed in both cases.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;

    class RedoConfirmClickListener implements View.OnClickListener {
         final RedoAnswerDialog dialog;
        
        public RedoConfirmClickListener(RedoAnswerDialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // 用户拥有的智力值-正确消耗智力值小于0时
            if (MainApp.getInstance().getPointsManager().getPoints() - dialog.mainActivity.currentQuestion.getCorrectScore() < 0) {
                new InsufficientPointsDialog(dialog.mainActivity, dialog.mainActivity.currentQuestion)
                        .show();
                dialog.dismiss();
            } else {
                // 将本地答题统计-1
                if (dialog.mainActivity.currentQuestion.getAnswerState() == 1) {
                    // The counter for the old state is decremented before the state is
                    // overwritten; after setAnswerState(3) neither branch could match.
                    MainApp.getInstance().answerStats.addWrong(-1);
                } else if (dialog.mainActivity.currentQuestion.getAnswerState() == 2) {
                    MainApp.getInstance().answerStats.addRight(-1);
                }
                dialog.mainActivity.currentQuestion
                        .setAnswerState(3);
                dialog.mainActivity.currentQuestion
                        .setFavorite(true);
                // 题目状态
                dialog.mainActivity.currentQuestion
                        .setSkipCount(1);
                // 刷新本地题目
                dialog.mainActivity.refreshQuestion();
                // The answer is cleared before the adapter is notified, so the list redraws with
                // no answer selected.
                dialog.mainActivity.currentQuestion
                        .setUserAnswer(Question.NO_ANSWER);
                // 刷新答案列表
                dialog.mainActivity.answerAdapter
                        .notifyDataSetChanged();
                // 拥有智力值减去重做消耗的智力值
                MainApp.getInstance().getPointsManager()
                        .addPoints(
                                -dialog.mainActivity.currentQuestion
                                        .getCorrectScore());

                dialog.dismiss();

            }

        }
    }

package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;

    /**
     * Confirms a redo. If the user has too few points it shows InsufficientPointsDialog; otherwise
     * it resets the question and charges the cost.
     */
    class RedoConfirmClickListener2 implements View.OnClickListener {
         final RedoAnswerDialog dialog;
        
        public RedoConfirmClickListener2(RedoAnswerDialog dialog) {
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // 用户拥有的智力值-正确消耗智力值小于0时
            if (MainApp.getInstance().getPointsManager().getPoints() - dialog.mainActivity.currentQuestion.getRightPoints() < 0) {
                new InsufficientPointsDialog(dialog.mainActivity, dialog.mainActivity)
                        .show();
                dialog.dismiss();
            } else {
                // 将本地答题统计-1
                if (dialog.mainActivity.currentQuestion.getState() == 1) {
                    MainApp.getInstance().answerStats.addWrongCount(-1);
                } else if (dialog.mainActivity.currentQuestion.getState() == 2) {
                    MainApp.getInstance().answerStats.addRightCount(-1);
                }
                dialog.mainActivity.currentQuestion
                        .setAnswerStatus(3);
                dialog.mainActivity.currentQuestion
                        .setRedone((Boolean) true);
                // 题目状态
                dialog.mainActivity.currentQuestion
                        .setStatus(1);
                // 刷新本地题目
                dialog.mainActivity.refreshQuestion();
                dialog.mainActivity.currentQuestion
                        .setSelectedAnswer(-1);
                // 刷新答案列表
                dialog.mainActivity.answerAdapter
                        .notifyDataSetChanged();
                // 拥有智力值减去重做消耗的智力值
                MainApp.getInstance().getPointsManager()
                        .addPoints(
                                -dialog.mainActivity.currentQuestion
                                        .getRightPoints());

                dialog.dismiss();

            }

        }
    }

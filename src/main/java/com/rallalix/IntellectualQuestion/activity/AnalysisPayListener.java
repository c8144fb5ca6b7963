/*
 * Charges points for viewing a question's analysis and, when the balance covers the cost, opens
 * AnalysisActivity. The question's answer state picks which score is the cost, and the app-wide
 * points manager holds the balance. The question manager persists the analyzed flag. Every branch
 * for an unanalyzed question ends by dismissing the owning AnalysisAlertDialog2, either after
 * launching the analysis or after showing InsufficientPointsDialog.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;

class AnalysisPayListener implements View.OnClickListener {
    final AnalysisAlertDialog2 dialog;

    AnalysisPayListener(AnalysisAlertDialog2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Only a question whose analyzed flag is 0 can be charged; any other flag value just logs
        // and leaves the dialog open.
        if (this.dialog.view.question.getAnalyzed() == 0) {
            // States 0 and 3 use the direct analysis score, as the dialog's displayed cost does.
            if (this.dialog.view.question.getAnswerState() == 0 || this.dialog.view.question.getAnswerState() == 3) {
                // The check compares the balance against the absolute score. With a balance of 15
                // and a stored score of -20, the balance is short and the insufficient-points
                // dialog opens instead.
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(this.dialog.view.question.getDirectAnalysisScore())) {
                    new InsufficientPointsDialog(this.dialog.view, this.dialog.view.question).show();
                    this.dialog.dismiss();
                } else {
                    // addPoints receives the raw stored score, not the absolute value used in the
                    // check. The flag is then set and saved before the activity starts, so another
                    // pass through this listener takes the analyzed branch.
                    MainApp.getInstance().getPointsManager().addPoints(this.dialog.view.question.getDirectAnalysisScore());
                    this.dialog.view.question.setAnalyzed(1);
                    MainApp.getInstance().questionManager.saveQuestion(this.dialog.view.question);
                    Intent intent = new Intent(this.dialog.view, AnalysisActivity.class);
                    intent.putExtra("puzzleid", this.dialog.view.question.getId());
                    this.dialog.view.startActivity(intent);
                    this.dialog.dismiss();
                }
            } else if (this.dialog.view.question.getAnswerState() == 2) {
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(this.dialog.view.question.getCorrectAnalysisScore())) {
                    new InsufficientPointsDialog(this.dialog.view, this.dialog.view.question).show();
                    this.dialog.dismiss();
                } else {
                    MainApp.getInstance().getPointsManager().addPoints(this.dialog.view.question.getCorrectAnalysisScore());
                    this.dialog.view.question.setAnalyzed(1);
                    MainApp.getInstance().questionManager.saveQuestion(this.dialog.view.question);
                    Intent intent = new Intent(this.dialog.view, AnalysisActivity.class);
                    intent.putExtra("puzzleid", this.dialog.view.question.getId());
                    this.dialog.view.startActivity(intent);
                    this.dialog.dismiss();
                }
            } else if (this.dialog.view.question.getAnswerState() == 1) {
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(this.dialog.view.question.getWrongAnalysisScore())) {
                    new InsufficientPointsDialog(this.dialog.view, this.dialog.view.question).show();
                    this.dialog.dismiss();
                } else {
                    MainApp.getInstance().getPointsManager().addPoints(this.dialog.view.question.getWrongAnalysisScore());
                    this.dialog.view.question.setAnalyzed(1);
                    MainApp.getInstance().questionManager.saveQuestion(this.dialog.view.question);
                    Intent intent = new Intent(this.dialog.view, AnalysisActivity.class);
                    intent.putExtra("puzzleid", this.dialog.view.question.getId());
                    this.dialog.view.startActivity(intent);
                    this.dialog.dismiss();
                }
            } else {
                Logger.debug(this.dialog.view.tag, "查看解析出错了");
                this.dialog.dismiss();
            }
        } else if (this.dialog.view.question.getAnalyzed() == 1) {
            Logger.debug(this.dialog.view.tag, "查看解析出错");
        } else {
            Logger.debug(this.dialog.view.tag, "查看解析出错");
        }
    }
}

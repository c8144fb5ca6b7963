/*
 * Handles the pay button of AnalysisAlertDialog. For a question not yet analyzed, it charges the
 * analysis score matching the answer state, marks the question analyzed, saves it and opens
 * AnalysisActivity. If the balance is below the absolute cost, it shows InsufficientPointsDialog
 * instead and closes the confirmation dialog without changing points. The three charging branches
 * differ only in which score getter they use.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;
import com.rallalix.IntellectualQuestion.log.Logger;

class AnalysisConfirmListener implements View.OnClickListener {
    final AnalysisAlertDialog dialog;

    AnalysisConfirmListener(AnalysisAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only an analyzed value of 0 leads to a charge. Once a question is saved with 1, later
        // taps never charge it again.
        if (dialog.activity.currentQuestion.getAnalyzed() == 0) {
            // Answer states 0 and 3 are charged the direct analysis score.
            if (dialog.activity.currentQuestion.getAnswerState() == 0
                    || dialog.activity.currentQuestion.getAnswerState() == 3) {
                // default type.
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(dialog.activity.currentQuestion
                        .getDirectAnalysisScore())) {
                    // The balance is compared with the cost's absolute value. For example, 3
                    // points against a score of magnitude 5 gives 3 < 5, so this dialog opens and
                    // nothing is deducted.
                    new InsufficientPointsDialog(dialog.activity,
                            dialog.activity.currentQuestion).show();
                    dialog.dismiss();
                    return;
                }
                // addPoints receives the raw stored score, not its absolute value, so the
                // direction of the balance change follows the stored sign.
                MainApp.getInstance().getPointsManager()
                        .addPoints(dialog.activity.currentQuestion.getDirectAnalysisScore());
                // The question is marked analyzed and saved before the activity starts, so the
                // charge is recorded even if the user leaves the analysis screen at once.
                dialog.activity.currentQuestion.setAnalyzed(1);
                MainApp.getInstance().questionManager.saveQuestion(dialog.activity.currentQuestion);
                Intent intent = new Intent(dialog.activity,
                        AnalysisActivity.class);
                // Unlike AnalysisButtonListener, this intent carries no extras.
                dialog.activity.clickCount = 1;
                dialog.activity.startActivity(intent);
                dialog.dismiss();
                return;
            } else if (dialog.activity.currentQuestion
                    .getAnswerState() == 2) {
                // 正确答案
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(dialog.activity.currentQuestion
                        .getCorrectAnalysisScore())) {
                    new InsufficientPointsDialog(dialog.activity,
                            dialog.activity.currentQuestion).show();
                    dialog.dismiss();
                    return;
                }
                // Answer state 2 follows the same flow, using getCorrectAnalysisScore.
                MainApp.getInstance().getPointsManager()
                        .addPoints(dialog.activity.currentQuestion.getCorrectAnalysisScore());
                dialog.activity.currentQuestion.setAnalyzed(1);
                MainApp.getInstance().questionManager.saveQuestion(dialog.activity.currentQuestion);
                Intent intent = new Intent(dialog.activity,
                        AnalysisActivity.class);
                dialog.activity.clickCount = 1;
                dialog.activity.startActivity(intent);
                dialog.dismiss();
                return;
            } else if (dialog.activity.currentQuestion
                    .getAnswerState() == 1) {
                // 错误答案
                if (MainApp.getInstance().getPointsManager().getPoints() < Math.abs(dialog.activity.currentQuestion
                        .getWrongAnalysisScore())) {
                    new InsufficientPointsDialog(dialog.activity,
                            dialog.activity.currentQuestion).show();
                    dialog.dismiss();
                    return;
                }
                // Answer state 1 follows the same flow, using getWrongAnalysisScore.
                MainApp.getInstance().getPointsManager()
                        .addPoints(dialog.activity.currentQuestion.getWrongAnalysisScore());
                dialog.activity.currentQuestion.setAnalyzed(1);
                MainApp.getInstance().questionManager.saveQuestion(dialog.activity.currentQuestion);
                Intent intent = new Intent(dialog.activity,
                        AnalysisActivity.class);
                dialog.activity.clickCount = 1;
                dialog.activity.startActivity(intent);
                dialog.dismiss();
                return;
            } else {
                // Any other answer state logs, closes the dialog and charges nothing.
                Logger.debug("MainActivity", "查看解析出错了");
                dialog.dismiss();
                return;
            }
        } else if (dialog.activity.currentQuestion.getAnalyzed() == 1) {
            // When the question is already analyzed, the tap only logs and the dialog stays open.
            Logger.debug("MainActivity", "查看解析出错");
            return;
        }
        // Reached only when analyzed is neither 0 nor 1.
        Logger.debug("MainActivity", "查看解析出错");
    }

}

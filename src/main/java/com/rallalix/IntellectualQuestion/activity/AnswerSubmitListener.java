/*
 * Handles a tap on the submit button of the detailed question screen. With no answer chosen, it
 * only opens the selection dialog. Otherwise it scores the answer as correct or wrong and sets the
 * answer state. It then saves the question through the question manager, updates the answer stats,
 * refreshes the score text and the answer list, and may send a report URL in the background.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;

import com.RalveRix.widget.FLToast;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.Date;

class AnswerSubmitListener implements View.OnClickListener {

    final DetailedQuestionView view;

    AnswerSubmitListener(DetailedQuestionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Only states 0 and 3 accept a submission. This method moves a scored question to 1 or 2,
        // so a second tap on it does nothing.
        if (view.question.getAnswerState() == 3 || view.question.getAnswerState() == 0) {
            if (view.question.getUserAnswer() == Question.NO_ANSWER) {
                // 如果还未选择答案点击直接弹出还未选择答案
                Logger.debug(view.tag, "\u8fd8\u672a\u9009\u62e9\u7b54\u6848");
                // Nothing is scored, dated or saved on this path. The user only gets the dialog to
                // pick an answer first.
                view.stateButtonImage
                        .setImageResource(R.drawable.submit);
                AnswerSelectionDialog dialog = new AnswerSelectionDialog(
                        view, view);
                dialog.show();
            } else {
                // The answer date is stamped before the branch, so the saves in both outcomes
                // store it.
                view.question.setAnswerDate(new Date());
                String url = null;
                // Correctness is decided by comparing the selected index with the question's
                // correct index.
                if (view.question.getUserAnswer() == view.question
                        .getCorrectIndex()) {

                    view.showRedoState();
                    // The light theme uses the plain images. Any other theme uses the dark images
                    // and also recolors the skip layout.
                    if (view.themeMode == ViewRegistry.STYLE_LIGHT) {
                        view.stateTopImage
                                .setImageResource(R.drawable.correct);
                        view.redoTextLayout
                                .setBackgroundResource(R.drawable.redo_image);
                    } else {
                        view.stateTopImage
                                .setImageResource(R.drawable.d_right);
                        view.redoTextLayout
                                .setBackgroundResource(R.drawable.redo_image_dark);
                        view.skipTextLayout
                                .setBackgroundColor(view.getResources().getColor(R.color.after_redo_skip_dark));
                    }
                    // The score is added before the score text is refreshed below, so the label
                    // already shows the new total.
                    MainApp.getInstance().getPointsManager()
                            .addScore(view.question.getCorrectScore());
                    // State 2 marks a correct answer and state 1 a wrong one. Neither of them
                    // passes the state check at the top on a later tap.
                    view.question.setAnswerState(
                            2);
                    // 设置广告策略的question
                    MainApp.getInstance()
                            .questionManager
                            .saveQuestion(view.question);
                    // 存入数据库
                    MainApp.getInstance().answerStats
                            .addRight(1);
                    Log.d("right", ""
                            + MainApp.getInstance().valueManager.getRightCount());
                    // The report URL carries the question id, the correct event type and the value
                    // manager's user id.
                    url = DeviceUtil
                            .buildAnswerStatUrl(
                                    view,
                                    view.question.getId(),
                                    EventType.correct,
                                    MainApp.getInstance().valueManager
                                            .getUserId());
                } else {
                    // Wrong answer: adds the wrong points, sets state 1, counts a wrong answer (the
                    // stats keep the value manager's count) and builds the wrong-answer report URL.
                    view.showRedoState();
                    if (view.themeMode == ViewRegistry.STYLE_LIGHT) {
                        view.redoTextLayout
                                .setBackgroundResource(R.drawable.redo_image);
                        view.stateTopImage
                                .setImageResource(R.drawable.wrong);
                    } else {
                        view.stateTopImage
                                .setImageResource(R.drawable.d_wrong);
                        view.redoTextLayout
                                .setBackgroundResource(R.drawable.redo_image_dark);
                    }
                    // The question's wrong-answer score is added to the same points total as a
                    // correct score.
                    MainApp.getInstance().getPointsManager()
                            .addScore(view.question.getWrongScore());
                    view.question.setAnswerState(
                            1);
                    // 设置广告策略的question
                    MainApp.getInstance()
                            .questionManager
                            .saveQuestion(view.question);
                    // 存入数据库
                    MainApp.getInstance().answerStats
                            .addWrong(1);
                    url = DeviceUtil
                            .buildAnswerStatUrl(
                                    view,
                                    view.question.getId(),
                                    EventType.wrong,
                                    MainApp.getInstance().valueManager
                                            .getUserId());
                }
                // 设置广告策略的question
                MainApp.getInstance().questionManager
                        .saveQuestion(view.question);
                FLToast.getInstance();
                FLToast.showScoreAdd(view);
                // The label shows the points manager's total after this answer has been added.
                view.currentValue.setText(String.format("%s", MainApp
                        .getInstance().getPointsManager().getScore()));
                // The answer dialog is looked up by type and shown only if the view returns one.
                AnswerSelectionDialog3 dialog3 = (AnswerSelectionDialog3) view
                        .getAlertDialog(AlertDialogType.answerAlertDialog);
                if (dialog3 != null)
                    dialog3.show();

                // The answer list is redrawn so its rows reflect the new answer state.
                view.answerAdapter.notifyDataSetChanged();
                // The report URL is sent in the background only while the question is not marked
                // reported; a redo marks it, so a redone answer is not counted again.
                if (!view.question.getFavorite()) {
                    // 发消息通知服务器
                    view.runInBackground(url);
                    Logger.verbose("urlurl", "send");
                }
            }

        }
    }
}

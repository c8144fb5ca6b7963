/*
 * Toggles the current question's favourite flag and persists it twice: directly through
 * QuestionDao, then through the app's question manager. Only adding a favourite sets the collect
 * date and sends a favorite stat through runInBackground; removing one does neither.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionDao;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;
import com.rallalix.puzzlezhentan.R;

import java.util.Date;

class CollectClickListener implements View.OnClickListener {
    final DetailedQuestionView view;

    CollectClickListener(DetailedQuestionView questionView) {
        this.view = questionView;
    }

    @Override
    public void onClick(View v) {
        if (this.view.question.getCollected() == 0) {
            this.view.question.setCollected(1);
            this.view.question.setCollectDate(new Date());
            Log.d("isCollected:", this.view.question.getCollected() + "");
            // The DAO write happens before the stat request and the icon change.
            new QuestionDao(this.view.getApplication()).updateQuestion(this.view.question);
            String url = DeviceUtil.buildAnswerStatUrl(this.view, this.view.question.getId(), EventType.favorite, MainApp.getInstance().valueManager.getUserId());
            this.view.runInBackground(url);
            this.view.collectionButtonImage.setImageResource(R.drawable.had_collect);
            Toast.makeText(this.view, "\u5df2\u6536\u85cf", Toast.LENGTH_SHORT).show();
        } else {
            this.view.collectionButtonImage.setImageResource(R.drawable.not_collect);
            this.view.question.setCollected(0);
            new QuestionDao(this.view.getApplication()).updateQuestion(this.view.question);
            Toast.makeText(this.view, "\u5df2\u53d6\u6d88\u6536\u85cf", Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the question manager gets the new flag.
        MainApp.getInstance().questionManager.saveQuestion(this.view.question);
    }
}

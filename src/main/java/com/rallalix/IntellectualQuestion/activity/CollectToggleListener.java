/*
 * Toggles the current question's collected flag. A value of 0 becomes 1, gets a collect date, is
 * written through QuestionDao, switches the icon and sends a favorite stats URL. Any other value
 * is reset to 0 without touching the date or sending a report. Both paths then also save the
 * question through the question manager.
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

class CollectToggleListener implements View.OnClickListener {
    final MainActivity activity;

    CollectToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentQuestion.getCollected() == 0) {
            activity.currentQuestion.setCollected(1);
            // The date is set only when collecting, so uncollecting leaves the previous date
            // stored.
            activity.currentQuestion.setCollectDate(new Date());
            Log.d("isCollected:", "" + activity.currentQuestion.getCollected());
            new QuestionDao(activity.getApplication()).updateQuestion(activity.currentQuestion);
            activity.collectionImage.setImageResource(R.drawable.had_collect);
            String url = DeviceUtil.buildAnswerStatUrl(activity, activity.currentQuestion.getId(), EventType.favorite,
                    MainApp.getInstance().valueManager.getUserId());
            // Only collecting is reported to the server; uncollecting sends nothing.
            activity.startLoadThread(url);
            Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
        } else {
            activity.currentQuestion.setCollected(0);
            new QuestionDao(activity.getApplication()).updateQuestion(activity.currentQuestion);
            activity.collectionImage.setImageResource(R.drawable.not_collect);
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the question manager's copy reflects the new flag as well.
        MainApp.getInstance().questionManager.saveQuestion(activity.currentQuestion);
    }
}

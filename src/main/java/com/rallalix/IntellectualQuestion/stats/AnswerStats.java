/*
 * Process-wide singleton that changes the right and wrong counts held by IntellectualValueManager.
 * Each new total is written to the preferences file named by the app_name string. The first
 * getInstance call fixes the context, and later calls ignore their argument. The level, the
 * current question and the wrong-question list are read through to IntellectualValueManager and
 * QuestionManager; nothing is cached here.
 */
package com.rallalix.IntellectualQuestion.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallalix.IntellectualQuestion.IntellectualValueManager;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.List;

/**
 * Right and wrong answer counts. They are the counts IntellectualValueManager holds and loads, and
 * each change is stored under the same preference keys (rigth_count, wrong_count).
 */
public class AnswerStats {
	private static AnswerStats instance;
	private final Context context;

	private AnswerStats(Context context) {
		// Keeping the application context means the singleton does not hold an activity alive.
		this.context = context.getApplicationContext();
	}

	public static synchronized AnswerStats getInstance(Context context) {
		if (instance == null) {
			instance = new AnswerStats(context);
		}
		return instance;
	}

	public void addRight(int count) {
		IntellectualValueManager values = IntellectualValueManager.getInstance();
		// Example: a right count of 5 and addRight(2) gives 7, which is then saved. A negative
		// count lowers the total.
		values.setRightCount(values.getRightCount() + count);
		save(IntellectualValueManager.RIGHT_COUNT_KEY, values.getRightCount());
	}

	public void addWrong(int count) {
		IntellectualValueManager values = IntellectualValueManager.getInstance();
		values.setWrongCount(values.getWrongCount() + count);
		save(IntellectualValueManager.WRONG_COUNT_KEY, values.getWrongCount());
	}

	public int getRightCount() {
		return IntellectualValueManager.getInstance().getRightCount();
	}

	public int getWrongCount() {
		return IntellectualValueManager.getInstance().getWrongCount();
	}

	/**
	 * The level follows the number of right answers.
	 */
	public int getCurrentLevelId() {
		// This returns the right count itself, not a level index: 12 right answers give 12.
		return getRightCount();
	}

	public Question getCurrentQuestion() {
		return QuestionManager.getInstance().getCurrentQuestion();
	}

	private void save(String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(context
				.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * The questions answered wrong, newest answer first.
	 */
	public List<Question> getErrorQuestions() {
		return QuestionManager.getInstance().getWrongQuestions();
	}
}

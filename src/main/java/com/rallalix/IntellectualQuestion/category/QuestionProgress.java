package com.rallalix.IntellectualQuestion.category;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallalix.IntellectualQuestion.model.Option;

import java.util.ArrayList;

/**
 * A category's question ids, in server order, and the index of the current one. Both are stored in
 * preferences, so they are kept across restarts.
 */
public class QuestionProgress {
	private static final String IDS_KEY = "ids";
	private static final String INDEX_KEY = "index";
	private final Option category;
	private final SharedPreferences preferences;
	private final ArrayList<Integer> questionIds = new ArrayList<Integer>();
	private int currentIndex;

	public QuestionProgress(Option category, Context context) {
		this.category = category;
		// There is one preferences file per label; for example, "all" gives "progress_all". Two
		// categories with the same label share their progress.
		this.preferences = context.getSharedPreferences("progress_" + category.getLabel(),
				Context.MODE_PRIVATE);
		// Splitting an empty stored value yields one empty piece, which the length check skips. A
		// non-numeric piece throws NumberFormatException.
		for (String id : preferences.getString(IDS_KEY, "").split(",")) {
			if (id.length() > 0) {
				questionIds.add(Integer.valueOf(id));
			}
		}
		// The stored index is not checked against the id count here; getCurrentQuestionId guards
		// reads.
		currentIndex = preferences.getInt(INDEX_KEY, 0);
	}

	public Option getCategory() {
		return category;
	}

	/**
	 * The category's label, under which QuestionManager keeps it and the server knows it.
	 */
	public String getCategoryId() {
		return category.getLabel();
	}

	/**
	 * The name to show, the category's key.
	 */
	public String getLabel() {
		return category.getKey();
	}

	/**
	 * Appends the ids not already listed, keeping their order.
	 */
	public synchronized void addQuestionIds(ArrayList<Integer> ids) {
		for (Integer id : ids) {
			// contains scans the list, so duplicates within ids are also added only once.
			if (!questionIds.contains(id)) {
				questionIds.add(id);
			}
		}
		StringBuilder text = new StringBuilder();
		for (Integer id : questionIds) {
			if (text.length() > 0) {
				text.append(',');
			}
			text.append(id);
		}
		// The whole list is rewritten. Example: stored 3,7 plus [7,9] saves "3,7,9". commit writes
		// synchronously while the lock is held.
		preferences.edit().putString(IDS_KEY, text.toString()).commit();
	}

	public synchronized ArrayList<Integer> getQuestionIds() {
		// This is a copy, so callers can neither change the list nor race with addQuestionIds.
		return new ArrayList<Integer>(questionIds);
	}

	public synchronized int getCurrentIndex() {
		return currentIndex;
	}

	public synchronized void setCurrentIndex(int index) {
		currentIndex = index;
		preferences.edit().putInt(INDEX_KEY, index).commit();
	}

	/**
	 * The id at the current index, or 0 when the category has none yet.
	 */
	public synchronized int getCurrentQuestionId() {
		if (currentIndex >= 0 && currentIndex < questionIds.size()) {
			return questionIds.get(currentIndex);
		}
		// 0 also means "no id", so a real question id of 0 cannot be told apart from it.
		return 0;
	}

	public synchronized boolean hasNext() {
		// Example: with 3 ids, index 1 gives 2 < 3, which is true; index 2 gives false.
		return currentIndex + 1 < questionIds.size();
	}

	public synchronized boolean hasPrevious() {
		return currentIndex > 0;
	}

	public synchronized void moveNext() {
		// Neither move checks bounds, so check hasNext or hasPrevious first.
		setCurrentIndex(currentIndex + 1);
	}

	public synchronized void movePrevious() {
		setCurrentIndex(currentIndex - 1);
	}
}

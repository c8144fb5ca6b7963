/*
 * Holds a context and a QuestionDbHelper but does not query the database. Each list method returns
 * a new empty list, isAnswerCorrect returns true for any input, and the insert and delete methods
 * do nothing.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionRepository {

	private QuestionDbHelper dbHelper;
	private Context context;

	public QuestionRepository(Context cxt) {
		context = cxt;
		dbHelper = new QuestionDbHelper(context);
	}

	public List<Question> getQuestions() {
		return new ArrayList<Question>();
	}

	public void insertQuestion(Question mQuestion) {
	}

	public void deleteAnswer(String password) {
	}

	public List<Integer> getCollectedIds() {
		return new ArrayList<Integer>();
	}

	public boolean isAnswerCorrect(String answer) {
		return true;
	}
	
}

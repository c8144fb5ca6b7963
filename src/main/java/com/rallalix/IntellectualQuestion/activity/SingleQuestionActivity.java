/*
 * Shows one question picked by the "questionID" extra, found by id instead of by list position. It
 * reuses QuestionActivity but hides the previous and next buttons and turns off skipping.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.model.Question;

public class SingleQuestionActivity extends QuestionActivity {
	private int questionId;

	@Override
	protected int getQuestionNumber() {
		// Converts the question's index into a 1-based number. An index of -1 gives 0, which
		// refreshQuestion uses to hide the index text.
		return QuestionManager.getInstance().indexOfQuestion(questionId) + 1;
	}

	@Override
	protected Question getCurrentQuestion() {
		Log.i("log get id", "" + questionId);
		return QuestionManager.getInstance().getQuestionById(questionId);
	}

	@Override
	protected void refreshQuestion() {
		// Runs the base refresh first, then hides the navigation buttons it may have shown.
		super.refreshQuestion();
		preQuestionButton.setVisibility(View.GONE);
		nextQuestionButton.setVisibility(View.GONE);
		if (this.getQuestionNumber() == 0) {
			questionIndexText.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean isSkipEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The id is read before super.onCreate, so it is set before any base-class setup runs.
		Bundle bundle = this.getIntent().getExtras();
		this.questionId = bundle.getInt("questionID");
		Log.i("oncreate get question id", "" + questionId);
		super.onCreate(savedInstanceState);
	}

}

/*
 * Backs the question list. It wraps a list of Question, reports zero rows while the list is null,
 * and binds each row's text, color and picture. A row whose image ImageManager does not yet have
 * is recorded in the activity's imageViewsByKey and imageViewTagsByKey maps, keyed by image URL,
 * with its image view and position.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.ImageManager;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;

class QuestionListAdapter extends BaseAdapter {

	final QuestionListActivity questionListActivity;
	/**
	 * May be null, in which case getCount returns 0 and the list shows no rows.
	 */
	private ArrayList<Question> questions;

	/**
	 * The raw ArrayList is stored without a type check, so its elements must be Question objects.
	 */
	public QuestionListAdapter(QuestionListActivity questionListActivity,
			ArrayList questions) {
		super();
		this.questionListActivity = questionListActivity;
		this.questions = questions;
	}

	public Question getQuestion(int position) {
		return questions != null ? questions.get(position) : null;
	}

	public ArrayList<Question> getQuestions() {
		return questions;
	}

	/**
	 * Replacing the list does not notify the list view; the caller must do that.
	 */
	public void setQuestions(ArrayList<Question> questions) {
		this.questions = questions;
	}

	@Override
	public int getCount() {
		return questions != null ? questions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getQuestion(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the question's own id, not its position, and 0 only while the list is
		// null.
		return questions != null ? (questions.get(position).getId()) : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled, so a reused view still carries the previous row's image and
		// visibility. For that reason every branch below sets the visibility again.
		if (convertView == null) {
			// Inflated with a null parent, so the item layout's root layout parameters are not
			// applied.
			convertView = this.questionListActivity.getLayoutInflater().inflate(
					R.layout.question_list_item, null);
		}

		TextView questionExplanation = (TextView) convertView
				.findViewById(R.id.question_text);
		ImageView questionImage = (ImageView) convertView
				.findViewById(R.id.question_image);

		Question question = getQuestion(position);

		questionExplanation.setText(question.getContent());
		// Answer states 0 or 3 show black text. Any other value shows the answered color.
		if (question.getAnswerState() == 0 || question.getAnswerState() == 3) {
			questionExplanation.setTextColor(this.questionListActivity
					.getResources().getColor(R.color.black));
		} else {
			questionExplanation.setTextColor(this.questionListActivity
					.getResources().getColor(R.color.answered_question_text));
		}

		if (question.getImageUrl() != null) {
			Bitmap image = ImageManager.getInstance().getImage(
					question.getImageUrl());
			if (image != null) {
				questionImage.setImageBitmap(image);
				questionImage.setVisibility(View.VISIBLE);
			} else {
				this.questionListActivity.imageViewsByKey.put(
						question.getImageUrl(), questionImage);
				this.questionListActivity.imageViewTagsByKey.put(
						question.getImageUrl(), position);
				questionImage.setVisibility(View.GONE);
			}
			// The tag is set whether or not the image was found, so it always matches the position
			// this view now shows.
			questionImage.setTag(position);
		} else {
			questionImage.setVisibility(View.GONE);
		}
		return convertView;
	}
}

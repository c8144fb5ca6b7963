/*
 * Handles a pick in the category popup. It closes the popup if it is showing, makes the chosen
 * item's label the current category, reloads the question list and shows the item's key as the
 * title.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.adapter.SectionItemList;

class ClassItemClickListener implements AdapterView.OnItemClickListener {

	final QuestionListActivity questionListActivity;
	final SectionItemList adapter;
	ClassItemClickListener(QuestionListActivity questionListActivity, SectionItemList adapter) {
		this.questionListActivity = questionListActivity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if(this.questionListActivity.classSelector.isShowing()){
			this.questionListActivity.classSelector.dismiss();
		}
		// this.adapter is the SectionItemList field, not the AdapterView parameter of the same
		// name. The category is set before refreshQuestions so that the reload sees it.
		QuestionManager.getInstance().setCurrentCategory(this.adapter.getItem(position).getLabel());
		this.questionListActivity.refreshQuestions();
		this.questionListActivity.titleText.setText(this.adapter.getItem(position).getKey());
	}

	
}

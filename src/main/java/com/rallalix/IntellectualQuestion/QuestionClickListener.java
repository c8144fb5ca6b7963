/*
 * Opens SingleQuestionActivity for the row's question, passing its id under "questionID" in the
 * intent extras. The id is read at click time, so the row's current question is used. The context
 * comes from the row view, which CollQuestionView builds with an Activity.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallalix.IntellectualQuestion.activity.SingleQuestionActivity;
import com.rallalix.IntellectualQuestion.log.Logger;

class QuestionClickListener implements View.OnClickListener {

	final CollQuestionView collView;
	
	QuestionClickListener(CollQuestionView collQuestionView) {
		collView = collQuestionView;
	}

	@Override
	public void onClick(View v) {
		int questionId = this.collView.question.getId();
		Logger.verbose("questionID", "" + questionId);
		Bundle bundle = new Bundle();
		bundle.putInt("questionID", questionId );
		Context contxt = collView.getContext();
		Intent intent = new Intent(contxt, SingleQuestionActivity.class);
		intent.putExtras(bundle);
		contxt.startActivity(intent);
	}

}

/*
 * Click listener that finishes the AnalysisActivity passed to its constructor when its view is
 * clicked, closing that screen.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

	final AnalysisActivity analysisActivity;
	
	FinishOnClickListener(AnalysisActivity activity){
		this.analysisActivity = activity;
	}
	@Override
	public void onClick(View v) {
		this.analysisActivity.finish();
	}

}

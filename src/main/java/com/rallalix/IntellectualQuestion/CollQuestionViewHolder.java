/*
 * Holds the child views of one collection row, filled once by CollQuestionView.initViews and read
 * by all of its other methods.
 */
package com.rallalix.IntellectualQuestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CollQuestionViewHolder {
	View itemRoot = null;
    TextView answerText = null;
    TextView collDate = null;
    //item content
    TextView questionText = null;
	ImageView contentImage = null;
	View collItem = null;
}

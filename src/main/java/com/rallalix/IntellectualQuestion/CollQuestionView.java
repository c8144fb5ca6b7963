/*
 * A list row that shows one question with its text, optional image, a date and a status label. The
 * constructor must run in a fixed order. initViews inflates the layout and fills the holder that
 * every other method reads. Then the data, the click handler that opens the question and the font
 * are applied. Last, the row registers with ViewRegistry so it follows day/night theme changes.
 * After construction, callers pick what the row shows with setTag and can switch text sizes with
 * updateTextSize. The theme field is shared between onModeChanged and setTag.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

public class CollQuestionView extends LinearLayout implements ModeChangeListener {
	
	/**
	 * Null until initViews fills it; every other method dereferences it, so initViews must run
	 * before them.
	 */
	private  CollQuestionViewHolder views = null;
	/**
	 * The three modes choose which date setTag writes into collDate and how the status label is
	 * built.
	 */
	public static final int MODE_ANSWER = 0;
	public static final int MODE_DATE = 1;
	public static final int MODE_SKIP = 2;
	private static final String TAG = "CollQuestionView";
	public Question question;
	private int tagIndex;
	private int theme;
	private float rowHeight;
	
	public CollQuestionView(Activity context, Question question) {
		super(context);
		this.question = question;
		Logger.verbose("contentId", "" + question.getId());
		theme = 0;

		initViews();
		bindData();
		bindClickListener();
		applyFonts();
		
		//初始化日夜皮肤
		ViewRegistry.getInstance().registerModeListener(this);
		// Called right after registering, so the current theme is pushed out at once instead of
		// only on the next theme change.
		ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());

	}

	/**
	 * The font is loaded from assets each time a row is built and is applied only to the status
	 * label and the date.
	 */
	private void applyFonts() {
		 Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/mini.ttf");
		 ((TextView)findViewById(R.id.answer)).setTypeface(custom_font);
		 ((TextView)findViewById(R.id.coll_date)).setTypeface(custom_font);
	}

	private void bindClickListener() {
    	views.itemRoot.setOnClickListener(new QuestionClickListener(this));
	}

	private void initViews() {
	    inflate(getContext(), R.layout.coll_item_view, this);
	    views = new CollQuestionViewHolder();
        views.itemRoot = findViewById(R.id.item_root);
        views.answerText = (TextView) findViewById(R.id.answer);
        views.collDate = (TextView)findViewById(R.id.coll_date);
        views.questionText = (TextView)findViewById(R.id.question);
        views.contentImage = (ImageView)findViewById(R.id.content_image);
        views.collItem = findViewById(R.id.coll_item);
    }

	protected void bindData() {
		
		Log.d("collcorrrefreshId", "collrefreshId=" + question.getId());
    	views.questionText.setText(question.getContent());
    	// A null or empty URL hides the image. Otherwise getImage returns a bitmap from memory or
    	// the private file, or it returns null and starts a download. In that case the white
    	// loading drawable stays until bindData runs again.
    	if(question.getImageUrl() != null && !question.getImageUrl().equals("")) {
    		Bitmap bitmap = MainApp.getInstance().imageManager.getImage(question.getImageUrl());
    		if(bitmap != null) {
    			views.contentImage.setImageBitmap(bitmap);
    		} else {
    			views.contentImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.loading_white));
    		}
    		views.contentImage.setVisibility(View.VISIBLE);	
    	} else {
  			views.contentImage.setVisibility(View.GONE);		
    	}
	}

	@Override
	public void onModeChanged(int theme) {
		this.theme = theme;
		if(theme == ViewRegistry.STYLE_LIGHT) {
			views.itemRoot.setBackgroundResource(R.drawable.coll_item_background);
			views.collItem.setBackgroundResource(R.drawable.coll_itme_header_background);
			views.questionText.setTextColor(Color.BLACK);
			views.collDate.setTextColor(Color.WHITE); 
		}else {
			views.itemRoot.setBackgroundResource(R.drawable.entire_circle_corner_dark);
			views.collItem.setBackgroundResource(R.drawable.entire_out_k);
			views.questionText.setTextColor(this.getResources().getColor(R.color.dark_font));
			views.collDate.setTextColor(this.getResources().getColor(R.color.dark_font)); 
		}
	}
	
	/**
	 * Mode 1 sets answer, date and question to 20, 20 and 22; any other mode sets all three to 16.
	 */
	public void updateTextSize() {
		if(ViewRegistry.getInstance().getTextSizeMode() == 1) {
			views.answerText.setTextSize(20);
			views.collDate.setTextSize(20);
			views.questionText.setTextSize(22);
		}else {
			views.answerText.setTextSize(16);
			views.collDate.setTextSize(16);
			views.questionText.setTextSize(16);
		}
	}
	
	/**
	 * The theme is read again from the registry here, so the status colours match the current skin
	 * even if no mode change has come in. A tag outside 0 to 2 leaves collDate as it was and falls
	 * to the type branch below.
	 */
	public void setTag(int tag) {
		theme = ViewRegistry.getInstance().getTheme();
		tagIndex = tag;
		switch(tag) {
			case MODE_ANSWER : {
				views.collDate.setText(question.collectDateText);
				break;
			}
			case MODE_DATE : {
				views.collDate.setText(question.answerDateText);
				break;
			}
			case MODE_SKIP : {
				views.collDate.setText(question.skipDateText);
				break;
			}
		}
		
		// Blue is the default, so skipped, unanswered and unknown states, and the skip mode, all
		// stay blue.
		int colorId = R.color.blue;
		String text = "";
		if(MODE_ANSWER == tag) {
			// States 0 to 3 mean unanswered, wrong, right and skipped; any other value leaves
			// the text empty and blue.
			switch(question.getAnswerState()) {
				case 0 : {
					text = "未回答";
					break;
				}
				case 1 : {
					text = "答错了";
					colorId = R.color.red;
					if(theme != ViewRegistry.STYLE_LIGHT) {
						colorId = R.color.d_answer_question;
					}
					break;
				}
				case 2 : {
					text = "答对了";
					colorId = R.color.green;
					if(theme != ViewRegistry.STYLE_LIGHT) {
						colorId = R.color.dark_testfriend_button;
					}
					break;
				}
				case 3 : {
					text = "跳过";
					break;
				}
			}
		}else {
			// Outside answer mode the label shows the question type. Only tag 1 colours it red, or
			// d_answer_question on a dark theme. For example, tag 2 shows skipDateText and the
			// type in blue.
			text = question.getType();
			if(tag == 1) {
				colorId = R.color.red;
				if(theme != ViewRegistry.STYLE_LIGHT) {
					colorId = R.color.d_answer_question;
				}
			}
		}
		views.answerText.setTextColor(this.getResources().getColor(colorId));
		views.answerText.setText(text);
	}
}

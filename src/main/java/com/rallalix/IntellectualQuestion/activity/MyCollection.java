/*
 * Lists the user's collected questions. The list is re-read from the question manager on create,
 * resume and pause, and an empty-state text takes its place when none are collected. Theme changes
 * reach the screen through ViewRegistry and switch the background and text colours.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.QuestionDao;
import com.rallalix.IntellectualQuestion.QuestionListAdapter;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollection extends InterAdActivity implements ModeChangeListener {
	private ListView collectionList = null;
	private View returnView = null;
	private QuestionListAdapter collectionAdapter = null;
	private View frameLayout = null;
	private TextView emptyText = null;
	private View parentLayout = null;
	/**
	 * Holds the empty-state text after onCreate.
	 */
	private List<TextView> textViews = new ArrayList<TextView>();

	private void applyFonts() {
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/mini.ttf");
		TextView textHeader = (TextView) this.findViewById(R.id.coll_text);
		textHeader.setTypeface(face);
		TextView textReturn = (TextView) this.findViewById(R.id.return_text);
		textReturn.setTypeface(face);
	}

	@Override
	public void onModeChanged(int newMode) {
		if (newMode == ViewRegistry.STYLE_LIGHT) {
			parentLayout.setBackgroundColor(MyCollection.this.getResources()
					.getColor(R.color.background_day));
			emptyText.setTextColor(Color.BLACK);
		} else {
			parentLayout.setBackgroundResource(R.drawable.entire_circle_corner_dark);
			emptyText.setTextColor(Color.WHITE);
		}

	}

	/**
	 * Text size mode 1 gives 20sp for the title and return text; every other mode gives 16sp.
	 */
	public void updateTextSizes() {
		if (ViewRegistry.getInstance().getTextSizeMode() == 1) {
			((TextView) this.findViewById(R.id.coll_text)).setTextSize(20);
			((TextView) this.findViewById(R.id.return_text)).setTextSize(20);
		} else {
			((TextView) this.findViewById(R.id.coll_text)).setTextSize(16);
			((TextView) this.findViewById(R.id.return_text)).setTextSize(16);
		}
	}

	/**
	 * Created in onCreate and kept for the screen's lifetime.
	 */
	private QuestionDao questionDao = null;

	/**
	 * Re-reads the collected list on every call. An empty list hides the ListView with INVISIBLE,
	 * which keeps its space, and leaves any existing adapter untouched. A non-empty list builds
	 * the adapter once and later only swaps its data.
	 */
	public void refreshCollectionList() {
		List<Question> questions = MainApp.getInstance().questionManager.getCollectedQuestions();
		Logger.verbose("length", "" + questions.size());
		if (questions.size() == 0) {
			collectionList.setVisibility(View.INVISIBLE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			collectionList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.INVISIBLE);
			if (collectionAdapter == null) {
				collectionAdapter = new QuestionListAdapter(this, questions, 0);
				collectionList.setAdapter(collectionAdapter);
			} else {
				collectionAdapter.setQuestions(questions);
				collectionAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any lookup below, and refreshCollectionList needs the list
		// and empty text bound first.
		setContentView(R.layout.my_collection);
		parentLayout = findViewById(R.id.parent_layout);
		returnView = this.findViewById(R.id.return_view);

		collectionList = (ListView) this.findViewById(R.id.collection_list);
		questionDao = new QuestionDao(this);
		frameLayout = this.findViewById(R.id.framlayout);
		emptyText = (TextView) this.findViewById(R.id.no_colleciton);
		emptyText.setText(this.getResources().getString(
				R.string.no_collection_text));
		textViews.add(emptyText);
		returnView.setOnClickListener(new BackClickListener(this));

		TextView mTitleTv = (TextView) this.findViewById(R.id.coll_text);
		mTitleTv.setText(this.getResources().getText(
				R.string.collectionText));
		refreshCollectionList();
		applyFonts();
		// Registers before broadcasting the current theme, so this screen's colours are set
		// straight away.
		ViewRegistry.getInstance().registerModeListener(this);
		ViewRegistry.getInstance().notifyModeListeners(
				ViewRegistry.getInstance().getTheme());

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Re-reads the collected list on pause as well as on resume.
		refreshCollectionList();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Collection changes made on other screens appear when the user returns here.
		refreshCollectionList();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

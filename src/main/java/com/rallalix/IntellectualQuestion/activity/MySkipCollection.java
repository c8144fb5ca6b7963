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

import java.util.List;

public class MySkipCollection extends InterAdActivity implements ModeChangeListener {

	private View returnView;
	private ListView collectionList;
	private QuestionListAdapter adapter = null;

	private QuestionDao manager;
	private View parentLayout;
	private TextView noCollectionText;

	private void loadFonts() {
		Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/mini.ttf");
		((TextView)findViewById(R.id.coll_text)).setTypeface(typeface);
		((TextView)findViewById(R.id.return_text)).setTypeface(typeface);
	}

	@Override
	public void onModeChanged(int theme) {
		// 0 is the day theme
		if (theme == ViewRegistry.STYLE_LIGHT) {
			parentLayout.setBackgroundColor(getResources().getColor(
					R.color.background_day));
			noCollectionText.setTextColor(Color.BLACK);
		} else {
			parentLayout
					.setBackgroundResource(R.drawable.entire_circle_corner_dark);
			noCollectionText.setTextColor(Color.WHITE);
		}
	}

	public void refreshList() {
		List<Question> qList = MainApp.getInstance().questionManager
				.getSkippedQuestions();

		String ids = "";
		for (Question q : qList) {
			ids += q.getId() + ",\t";
		}

		Logger.verbose("length", "\n" + ids);

		if (qList.size() == 0) {
			collectionList.setVisibility(View.INVISIBLE);
			noCollectionText.setVisibility(View.VISIBLE);
		} else {
			collectionList.setVisibility(View.VISIBLE);
			noCollectionText.setVisibility(View.INVISIBLE);

			adapter = new QuestionListAdapter(this, qList, 2);
			this.collectionList.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.my_collection);
		this.returnView = this.findViewById(R.id.return_view);
		this.parentLayout = this.findViewById(R.id.parent_layout);
		this.collectionList = (ListView) this
				.findViewById(R.id.collection_list);
		manager = new QuestionDao(this);
		this.noCollectionText = (TextView) this
				.findViewById(R.id.no_colleciton);
		noCollectionText.setText(getResources().getString(
				R.string.no_skip_collection_text));

		this.returnView.setOnClickListener(new BackClickListener(this));

		((TextView)findViewById(R.id.coll_text)).setText(getResources().getText(R.string.skipText));
		ViewRegistry.getInstance().registerModeListener(this);
		ViewRegistry.getInstance().notifyModeListeners(
				ViewRegistry.getInstance().getTheme());
		loadFonts();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
		MobclickAgent.onResume(this);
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

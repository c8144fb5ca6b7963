/*
 * Shows the questions of the "all" category as a grid, with buttons to start, page back and page
 * forward. onCreate sets the category, wires the views and creates a StartupManager with its
 * callback and listener. Each onResume registers with QuestionManager, rebuilds the
 * SectionGridAdapter from the total count and current questions, starts a sync when there are no
 * items and signs in again. onLoadProgress builds a fresh adapter from the reported count, and
 * onQuestionsLoaded swaps in the loaded items. Clicks open QuestionActivity only for questions up
 * to the last one visited.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.RalveRix.Ad.AdBanner;
import com.RalveRix.server.StartupManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.SignInManager;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;
import com.RalveRix.points.PointsListener;
import com.rallalix.puzzlezhentan.R;

public class SectionActivity extends InterAdActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ImageLoadListener,
		PointsListener {


	GridView sectionGrid;
	ImageButton beginButton;
	ImageButton prevButton;
	ImageButton nextButton;
	Typeface fontTypeface;
    SectionGridAdapter adapter ;



	/**
	 * Besides the views, it loads the custom font from assets and starts the Umeng update check.
	 */
	private void initViews() {
		this.sectionGrid = (GridView) this.findViewById(R.id.section_grid_view);
		
		this.beginButton = (ImageButton) this.findViewById(R.id.section_begin_btn);
		this.beginButton.setOnClickListener(this);
		this.prevButton = (ImageButton) this.findViewById(R.id.section_pre_btn);
		this.prevButton.setOnClickListener(this);
		this.nextButton = (ImageButton) this.findViewById(R.id.section_next_btn);
		this.nextButton.setOnClickListener(this);
		
		this.fontTypeface = Typeface.createFromAsset(this.getAssets(),
				"fonts/mini.ttf");
		this.sectionGrid.setVerticalScrollBarEnabled(false);
		this.sectionGrid.setOnItemClickListener(this);
		UmengUpdateAgent.update(this);
		
	}
	
	private void loadOnlineConfig() {
		SignInManager signInManager = new SignInManager(this);
		signInManager.signIn(new SectionCallback(
				this));

	}
	
	/**
	 * The StartupManager is set up with a TimeIntervalConfigListener callback and an
	 * AlertEventListener; both hold this activity.
	 */
	private void loadServerData() {
		StartupManager startupManager = new StartupManager(
				this,
				this.getResources().getString(
						R.string.app_name_en),"all");
		startupManager.setCallback(new TimeIntervalConfigListener(
				this));
		startupManager.setListener(new AlertEventListener(this));
	}

	@Override
	public void onImageLoaded(int requestCount, String questionID) {

	}

	@Override
	public void onPointsChanged(int points) {

	}

	@Override
	public void onQuestionChanged(int state) {

	}

	@Override
	public void onImageLoadFailed(int downloadFailedCount) {

	}

	@Override
	public void onDataEmpty() {


	}


	@Override
	public void onLoadProgress(int count) {
		// Each progress report replaces the adapter, using the reported count as the grid size.
		this.adapter = new SectionGridAdapter(
				this,  count, QuestionManager.getInstance().getCurrentQuestions());
		if (sectionGrid != null) {
			this.sectionGrid.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onQuestionsLoaded() {
		// Uses the adapter that onResume or onLoadProgress created. onResume creates it before
		// starting any sync.
		this.adapter.setItems(QuestionManager.getInstance().getCurrentQuestions());
		this.adapter.notifyDataSetChanged();
		
	}

	@Override
	public void onQuestionsLoadFailed() {
		
	}

	/**
	 * The annotation is needed because smoothScrollByOffset needs API level 11.
	 */
	@TargetApi(11)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.section_begin_btn:
			// Begin resumes at the last visited question instead of the first.
			QuestionManager.getInstance().selectQuestion(
					QuestionManager.getInstance().getLastVisit());
			Intent intent1 = new Intent();

			intent1.setClass(this,
					QuestionActivity.class);
			this.startActivity(intent1);
			break;
		case R.id.section_pre_btn:
			// The offset counts adapter positions, not pixels, so each press moves the grid 20
			// cells.
			this.sectionGrid.smoothScrollByOffset(-20);
			break;
		case R.id.section_next_btn:
			this.sectionGrid.smoothScrollByOffset(20);
			break;
		default:
			// Any other view sent here must carry its question index as an Integer tag. With last
			// visit 5, tag 7 is ignored and tag 3 opens that question.
			int questionIndex= (Integer) v.getTag();
			if(questionIndex > QuestionManager.getInstance()
					.getLastVisit()) {
				break;
			}
			QuestionManager.getInstance().selectQuestion(
					 questionIndex);
			Intent intent = new Intent();

			intent.setClass(this,
					QuestionActivity.class);
			this.startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_section);
		QuestionManager.getInstance().setCurrentCategory("all");
		this.initViews();
		this.loadServerData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the banner cache and releases the points manager and interstitial ads when this
		// screen is destroyed.
		AdBanner.clearBannerCache();
		MainApp.getInstance().getPointsManager().release();
		InterstitialAds.getInstance().release();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

	}

	@Override
	protected void onPause() {
		
		super.onPause();
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		MobclickAgent.onResume(this);
		QuestionManager.getInstance().setListener(this);
		
		// Rebuilt on every resume from the manager's total and current questions, so the grid
		// matches its data after other screens change it.
		this.adapter = new SectionGridAdapter(this,QuestionManager.getInstance().getTotalNum(),QuestionManager.getInstance().getCurrentQuestions());
		this.sectionGrid.setAdapter(adapter);
		if(adapter.getItems().size()== 0) {
			QuestionManager.getInstance().startSyncTask();
		}
		this.loadOnlineConfig();
	}



	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loads points and subscribes this activity to points changes while it is started.
		MainApp.getInstance().getPointsManager().load(this);
		MainApp.getInstance().getPointsManager().addPointsListener(this);
	}

}

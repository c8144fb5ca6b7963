/*
 * Shows the analysis of one question, found by the "puzzleid" extra, with its type, difficulty,
 * content, optional image and answer list. onCreate binds the views, loads the question, then
 * applies the current theme and font size from ViewRegistry. It also registers with ViewRegistry
 * and the points manager, so onModeChanged and onPointsChanged can restyle the screen or refresh
 * the dialog later. Leaving with the back key takes two presses. The dialog built by
 * showExitDialog is kept in a field so later points changes reach it.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Logger;
import com.RalveRix.Ad.AdBanner;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.ShareHelper;
import com.rallalix.IntellectualQuestion.AnswerListAdapter;
import com.rallalix.IntellectualQuestion.MainApp;
import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目解析界面
 */
public class AnalysisActivity extends InterAdActivity implements ModeChangeListener, PointsListener {

	/**
	 * Set by the first back press and never cleared here, so every later back press finishes the
	 * activity.
	 */
	private boolean exitPending;
	/**
	 * Latest dialog from showExitDialog, or null before the first call; onPointsChanged refreshes
	 * it through this field.
	 */
	private ShareSuccessDialog exitDialog;
	Question puzzle ;
	private ImageView contentImage ;
	private ListView answersList;
	private ScrollView mainScrollView ;
	private ScrollView wrapScrollView;

	private View thirdKView;
	private TextView titleText ;
	
	
	private View returnLayout ;
	private TextView returnText ;
	private View mainLayoutParent ;
	private TextView analysisText ;
	private View helpButtonLayout ;
	private TextView helpButtonText;
	public WindowManager windowManager;
	private View mainLayoutMiddle;
	private TextView spareText ;
	private TextView typeText;
	private TextView difficultyGradeText;
	private TextView contentText;
	private TextView pleaseSelectionText;
	private String udid;
	/**
	 * Font size mode read once in onCreate; compared with ViewRegistry.FONT_SIZE_SMALL to size the
	 * views in titleViews.
	 */
	private int fontSizeMode;
	ShareHelper helper ;
	/**
	 * The five text views resized together by the loop at the end of onCreate; filled in onCreate
	 * after the views are found.
	 */
	private List<TextView> titleViews = new ArrayList<TextView>();
	private MainActivity mainActivityRef = new MainActivity();
	public static final String LOG_TAG = "AnalysisActivity";
	/**
	 * The first press also asks InterstitialAds to show an ad under the "analysis" key, which it
	 * may skip based on the time since the last one.
	 */
	private void handleBackPress() {
		// 第一次按下只提示，再按一次才退出
		if (this.exitPending) {
			finish();
		} else {
			this.exitPending = true;
			InterstitialAds.getInstance().showIfIntervalElapsed(this, false, "analysis");
			Toast.makeText(this, "再按一次退出解析", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	private void bindClickListeners() {
		this.returnLayout.setOnClickListener(new FinishOnClickListener(this));
		this.helpButtonLayout.setOnClickListener(new AnalysisActivityClickListener(this));
	}

	@Override
	public void onModeChanged(int modeDay) {
		if (modeDay == 0) {
			this.mainLayoutParent.setBackgroundColor(getResources().getColor(R.color.background_day));
			this.wrapScrollView.setBackgroundResource(R.drawable.entire_circle_corner_white);
			this.mainLayoutMiddle.setBackgroundResource(R.drawable.entire_circle_corner_white);
			this.thirdKView.setBackgroundResource(R.drawable.entire_circle_corner_white);
			this.helpButtonLayout.setBackgroundColor(getResources().getColor(R.color.submit));
			this.analysisText.setTextColor(Color.BLACK);
			this.returnText.setTextColor(Color.BLACK);
			this.typeText.setTextColor(Color.BLACK);
			this.difficultyGradeText.setTextColor(Color.BLACK);
			this.contentText.setTextColor(Color.BLACK);
			this.pleaseSelectionText.setTextColor(Color.BLACK);
			this.helpButtonText.setTextColor(Color.WHITE);
				
		} else {
			this.mainLayoutParent.setBackgroundColor(getResources().getColor(R.color.dark));
			this.wrapScrollView.setBackgroundColor(getResources().getColor(R.color.button));
			this.mainLayoutMiddle.setBackgroundColor(getResources().getColor(R.color.button));
			this.thirdKView.setBackgroundColor(getResources().getColor(R.color.button));
			this.analysisText.setTextColor(getResources().getColor(R.color.dark_font));
			this.returnText.setTextColor(getResources().getColor(R.color.dark_font));
			this.typeText.setTextColor(getResources().getColor(R.color.dark_font));
			this.difficultyGradeText.setTextColor(getResources().getColor(R.color.dark_font));
			this.contentText.setTextColor(getResources().getColor(R.color.dark_font));
			this.pleaseSelectionText.setTextColor(getResources().getColor(R.color.dark_font));
			this.helpButtonText.setTextColor(getResources().getColor(R.color.dark_font));
			this.helpButtonLayout.setBackgroundColor(getResources().getColor(R.color.dark_testfriend_button));
		}
	}

	@Override
	public void onPointsChanged(int count) {
		// Null until showExitDialog has run once; after that the stored dialog refreshes its
		// points even if it is no longer showing.
		if (this.exitDialog != null)
			this.exitDialog.refreshPoints();
	}

	/**
	 * 创建对话框；若已有对话框正在显示则返回null
	 * 
	 * @return 新建的对话框或null
	 */
	public ShareSuccessDialog showExitDialog() {
		// If a dialog is still on screen, nothing new is built and the caller gets null. Otherwise
		// a new dialog for the current puzzle replaces the stored one. It is returned without show
		// being called.
		if ((this.exitDialog != null) && (this.exitDialog.isShowing())) {
			return null;
		}
		this.exitDialog = new ShareSuccessDialog(this, this.puzzle);
		return this.exitDialog;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传递过来的udid
		Intent intent = getIntent();
		udid = intent.getStringExtra("udid");
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.analysis_layout);
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        helper = new ShareHelper(this);
		thirdKView = findViewById(R.id.third_k);
		helpButtonText = (TextView) findViewById(R.id.help_button_text);
		//标题
		titleText = (TextView) findViewById(R.id.title_text);
		//返回按钮（返回）
		returnLayout = findViewById(R.id.return_layout);
		returnText = (TextView)findViewById(R.id.return_text);
		mainLayoutParent =  findViewById(R.id.main_layout_parent);
		analysisText = (TextView) findViewById(R.id.analysis_text);
		helpButtonLayout =  findViewById(R.id.help_button_layout);
		mainScrollView = (ScrollView)findViewById(R.id.main_layout_middle);
		typeText = (TextView)findViewById(R.id.type_text);
		difficultyGradeText = (TextView)findViewById(R.id.difficuty_grade_text);
		contentText = (TextView)findViewById(R.id.content_text);
		contentImage = (ImageView)findViewById(R.id.content_image);
		answersList = (ListView)findViewById(R.id.anwsers);
		pleaseSelectionText = (TextView)findViewById(R.id.please_selection_text);
		mainLayoutMiddle = findViewById(R.id.main_layout_middle);
		wrapScrollView = (ScrollView)findViewById(R.id.wrap_layout);
		helpButtonLayout.setBackgroundColor(getResources().getColor(R.color.submit));
		titleViews.add(titleText);
		titleViews.add(analysisText);
		titleViews.add(typeText);
		titleViews.add(difficultyGradeText);
		titleViews.add(contentText);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_layout);
		// The banner is loaded into ad_layout; only a failed load is logged.
		if ( !AdFilter.getInstance().getBannerEnabled()&& !AdBanner.loadBanner(this, adContainer) ) {
			Logger.log("AnalysisActivity", "create banner failed");
		}
		
		//添加字体
		Typeface mTypeface =Typeface.createFromAsset(getAssets(),"fonts/mini.ttf");
		
		titleText.setTypeface(mTypeface);
		returnText.setTypeface(mTypeface);
		typeText.setTypeface(mTypeface);
		difficultyGradeText.setTypeface(mTypeface);

		// Runs after returnLayout and helpButtonLayout are found, since it sets listeners on both.
		bindClickListeners();
		
		// With no "puzzleid" extra the id is 0. The result of getQuestionById is used without a
		// null check in the lines below.
		int id = getIntent().getIntExtra("puzzleid", 0);
		puzzle = MainApp.getInstance().questionManager.getQuestionById(id);
		analysisText.setText(puzzle.getAnalysis());
		difficultyGradeText.setText("难度:"+puzzle.getDifficulty());
		typeText.setText(puzzle.getType());
		contentText.setText(puzzle.getContent());
		// An image is loaded and shown only when the URL is non-null and non-empty. Otherwise the
		// view is GONE, so it takes no space in the layout.
		if ((puzzle.getImageUrl() != null)&&(!puzzle.getImageUrl().equals("")) ){
			contentImage.setVisibility(View.VISIBLE);
			Bitmap bitmap = MainApp.getInstance().imageManager.getImage(puzzle.getImageUrl());
			contentImage.setImageBitmap(bitmap);
		}else {
			contentImage.setVisibility(View.GONE);
		}
		answersList.setAdapter(new AnswerListAdapter(puzzle,this));
		// Called after setAdapter, so the helper works with the answer items already attached to
		// the list.
		DeviceUtil.setListViewHeightByChildren(this, answersList);	
		mainScrollView.scrollTo(0, 0);//此方法是将ScrollView置于顶端
		wrapScrollView.scrollTo(0, 0);
		fontSizeMode = ViewRegistry.getInstance().getTextSizeMode();
		MainApp.getInstance().getPointsManager().addPointsListener(this);
		// Applies the stored theme again through setTheme before this activity registers.
		// onModeChanged is then called directly so the views match that theme at once.
		ViewRegistry.getInstance().setTheme(ViewRegistry.getInstance().getTheme());
		ViewRegistry.getInstance().registerAnalysisActivity(this);
		onModeChanged(ViewRegistry.getInstance().getTheme());
		// Small mode sets each title view to 15 and any other mode sets 20, in Android's default
		// scaled-pixel unit.
		for ( int i =0; i < titleViews.size(); i++ ){
			if ( fontSizeMode == ViewRegistry.FONT_SIZE_SMALL) {
				titleViews.get(i).setTextSize(15);
			}else {
				titleViews.get(i).setTextSize(20);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//关闭广告
		AdBanner.clearBannerCache();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume so the analytics library can time this
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Registered on every resume so theme changes made on other screens reach onModeChanged
		// here.
		ViewRegistry.getInstance().registerModeListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}

/*
 * Shows the questions of one category, named by the "class" intent extra, with a popup category
 * picker and a banner ad. onCreate hands that name to the QuestionManager singleton and binds a
 * QuestionListAdapter. onResume registers this activity as listener on both ImageManager and
 * QuestionManager, then refreshQuestions re-reads the questions, scrolls back to the saved
 * progress and starts a sync when the list is empty or shown to its last row. Sync results come
 * back through onQuestionsLoaded and onQuestionsLoadFailed. Scroll-idle and row clicks report
 * positions to QuestionManager.selectQuestion, so the manager's position follows what the user
 * sees.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Ad.AdBanner;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.ImageManager;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.adapter.SectionItemList;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.model.Option;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionListActivity extends InterAdActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ImageLoadListener {

	String className;
	QuestionListAdapter adapter;
	ListView classListView;
	ArrayList<Option> categories;
	PopupWindow classSelector;
	ImageView settingImage;
	TextView titleText;
	View selectorView;
	ImageView arrowImage;
	LinearLayout adContainer;
	HashMap<String, ImageView> imageViewsByKey;
	HashMap<String, Integer> imageViewTagsByKey;

	private ListView getQuestionList() {
		return (ListView) findViewById(R.id.question_list);
	}

	/**
	 * Does nothing while the popup is already showing. The empty BitmapDrawable background lets
	 * the focusable popup close on outside touches, and it is placed at the top of the window,
	 * 75dp down.
	 */
	final void showClassPopup() {
		if (this.classSelector != null && !classSelector.isShowing()) {
			classSelector.setFocusable(true);
			classSelector.setOutsideTouchable(true);
			classSelector.update();
			classSelector.setBackgroundDrawable(new BitmapDrawable());
			classSelector.showAtLocation(this.getQuestionList(), Gravity.TOP,
					0, DeviceUtil.dpToPx(this, 75));
		}
	}

	/**
	 * Adapter counts drive the sync: with 0 rows it always syncs; with 10 rows it syncs only when
	 * the last visible position is 9.
	 */
	final void refreshQuestions() {
		adapter.setQuestions(QuestionManager.getInstance().getCurrentQuestions());
		adapter.notifyDataSetChanged();
		if (adapter.getCount() > 0) {
			restoreScrollPosition();
		}
		if (adapter.getCount() == 0) {
			loadMoreQuestions();
		} else if (getQuestionList().getLastVisiblePosition() == adapter
				.getCount() - 1) {
			loadMoreQuestions();
		}
	}

	/**
	 * Scrolls only when the saved progress is a valid row; progress 12 with 10 rows leaves the
	 * list where it is.
	 */
	private void restoreScrollPosition() {
		if (getQuestionList().getAdapter().getCount() > QuestionManager.getInstance().getCurrentProgress()) {
			this.getQuestionList().setSelectionFromTop(
					QuestionManager.getInstance().getCurrentProgress(), 0);
		}
	}

	/**
	 * Only starts the sync and shows a toast. The new rows arrive later through onQuestionsLoaded.
	 */
	private void loadMoreQuestions() {
		QuestionManager.getInstance().startSyncTask();
		Toast.makeText(this, "正在努力加载中...", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Looks up views from the layout, so it must run after setContentView. The category popup is
	 * built in code around its own ListView, sized 150 by 350 dp.
	 */
	public void initViews() {
		this.selectorView = this.findViewById(R.id.selector);
		this.selectorView.setOnClickListener(new ClassPopupClickListener(this));
		
		this.settingImage = (ImageView) this.findViewById(R.id.setting_image);
		this.settingImage.setOnClickListener(new SettingsOpenListener(this));
		this.titleText = (TextView) this.findViewById(R.id.title_text);
		
		this.arrowImage = (ImageView) this.findViewById(R.id.select_switch);
		this.classListView = new ListView(this);
		this.classListView.setBackgroundColor(this.getResources().getColor(
				R.color.class_selector_background));
		this.classListView.setPadding(10, 5, 10, 5);
		this.classListView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.classListView.setSelector(R.drawable.class_select_item_selector);
		this.classListView.setDivider(null);
		this.classListView.setVerticalScrollBarEnabled(false);
		this.categories = QuestionManager.getInstance().getCategories();
		
		SectionItemList classAdapter=new SectionItemList(this.categories, this);
		this.classListView.setAdapter(classAdapter);
		
		// The click listener gets the same adapter, so a picked row maps to the same category list
		// that is shown.
		this.classListView.setOnItemClickListener(new ClassItemClickListener(this, classAdapter));
		
		this.classSelector = new PopupWindow(this.classListView,
				DeviceUtil.dpToPx(this, 150), DeviceUtil.dpToPx(this, 350));
		adContainer = (LinearLayout) this.findViewById(R.id.ad_container);
		if (!AdFilter.getInstance().getBannerEnabled()) {
			if (!AdBanner.loadBanner(this, adContainer)) {
				com.RalveRix.Logger
						.error("MainActivity", "create banner failed");
			}

		}
	}
	
	@Override
	public void onImageLoaded(int imageLevel, String questionID) {
		if (questionID != null) {
			if (this.imageViewsByKey != null) {
				ImageView imageView = this.imageViewsByKey.get(questionID);
				// Sets the image only when the view's tag still equals the tag recorded for this
				// question ID, so a view now bound to another row keeps its content.
				if (imageView != null
						&& imageView.getTag().equals(
								this.imageViewTagsByKey.get(questionID))) {
					imageView.setImageBitmap(ImageManager.getInstance()
							.getImage(questionID));
					imageView.setVisibility(View.VISIBLE);
				}
			}
		}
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
	public void onLoadProgress(int syncProgress) {
		
	
	}

	/**
	 * Rebinds the adapter to the manager's current questions after a sync started by
	 * loadMoreQuestions finishes.
	 */
	@Override
	public void onQuestionsLoaded() {
		adapter.setQuestions(QuestionManager.getInstance().getCurrentQuestions());
		adapter.notifyDataSetChanged();
		Toast.makeText(this, "题目加载成功！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onQuestionsLoadFailed() {
		Toast.makeText(this, "题目加载失败，请检查网络连接情况...",
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_question_list);
		// Both maps exist before any listener is registered in onResume, so onImageLoaded never
		// sees them null once it is called.
		this.imageViewTagsByKey = new HashMap<String, Integer>();
		this.imageViewsByKey = new HashMap<String, ImageView>();
		this.getQuestionList().setBackgroundColor(
				getResources().getColor(R.color.background_day));
		Intent intent = getIntent();
		this.className = intent.getStringExtra("class");
		// Sets the category before the adapter is built, so getCurrentQuestions returns that
		// category's questions.
		QuestionManager.getInstance().setCurrentCategory(this.className);
		this.adapter = new QuestionListAdapter(this,
				QuestionManager.getInstance().getCurrentQuestions());
		this.getQuestionList().setAdapter(this.adapter);
		this.getQuestionList().setOnScrollListener(this);
		this.getQuestionList().setOnItemClickListener(this);
		this.getQuestionList().setDivider(null);
		this.getQuestionList().setDividerHeight(25);
		this.initViews();
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	// 运用list的scroll事件的回调
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state counts, so positions are reported once per scroll rather than on
		// every frame. Reaching the last row starts another sync.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			QuestionManager.getInstance().selectQuestion(view.getFirstVisiblePosition());
			if (view.getLastVisiblePosition() == adapter.getCount() - 1) {
				loadMoreQuestions();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // The selection is made before the new activity starts, so it is already in place when
		 // MainActivity opens.
		 QuestionManager.getInstance().selectQuestion(position);
		 Intent intent = new Intent();
		 intent.setClass(this, MainActivity.class);
		 this.startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("Mysetting", "======onPause======");
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		// Listeners are set on each resume, so callbacks from both singletons go to this screen
		// while it is visible.
		ImageManager.getInstance().setListener(this);
		QuestionManager.getInstance().setListener(this);
		this.titleText.setText(QuestionManager.getInstance().getCurrentState().getLabel());
		// Refreshes on every resume, picking up changes made while another screen was in front.
		this.refreshQuestions();

	}

	@Override
	protected void onStart() {
		super.onStart();
		MainApp.getInstance().getPointsManager().load(this);
	}

}

/*
 * Drives the main quiz screen. It shows the shared question manager's current question with its
 * answer list, status, scoring labels, image and ads, and hands user actions to listener objects
 * and dialogs. Question, image and data callbacks post integer codes to a message handler, and
 * handleMessage maps such codes to screen updates. Most updates go through refreshQuestion, which
 * reads the question's answer state, skip count and collected flag plus the registry's theme and
 * text size. onCreate finds views and creates the dialog cache; each onResume rebinds listeners,
 * makes a new handler and applies the launching intent's code. Video ad callbacks award points and
 * log analytics events tagged with the current game state.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Ad.InterstitialAdManager;
import com.RalveRix.Ad.AdBanner;
import com.RalveRix.video.VideoAds;
import com.RalveRix.video.VideoCallback;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.AnswerListAdapter;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.ShareHelper;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.comment.Comment;
import com.rallalix.IntellectualQuestion.comment.CommentRequest;
import com.rallalix.IntellectualQuestion.comment.CommentResult;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.LoadFailedDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the video, image-load, points and mode callbacks itself, so the same instance is
 * registered with each source, the mode listener in onCreate and the others in onResume.
 */
public final class MainActivity extends InterAdActivity implements VideoCallback, ImageLoadListener, PointsListener,
		ModeChangeListener {

	public static final String TAG = "MainActivity";
	
	/**
	 * Answer-state codes. refreshQuestion compares getAnswerState with TAG_STATE_NEW and with
	 * literal values, and onResume compares the intent's message code with STATE_REDO.
	 */
	public static final int TAG_STATE_NEW = 0;
	public static final int STATE_ANSWERED = 1;
	public static final int STATE_SKIPPED = 2;
	public static final int STATE_WRONG = 3;
	public static final int STATE_REDO = 4;
	public static final int STATE_LAST = 5;

	/**
	 * Codes accepted by handleMessage. onResume passes the intent extra msgwhat, which defaults to
	 * MSG_NONE, and the callbacks also post 2 and 5.
	 */
	public static final int MSG_ERROR = -1;
	public static final int MSG_NONE = 0;
	public static final int MSG_LOADED = 1;

	private static boolean sFirstLaunch = false;

	public static int sTheme;
	
	private TextView contentText;
	private TextView typeText;
	private TextView selectText;
	private TextView difficultyText;
	private TextView currentValueText;
	private TextView rightValueText;
	private TextView wrongValueText;
	private TextView shareValueText;
	TextView stateButtonText;
	private TextView analysisButtonText;
	private TextView skipText;

	private AnimationDrawable loadingDrawable;
	private ImageView contentImage;

	/**
	 * Reset to zero in every onStart.
	 */
	int clickCount = 0;
	View stateButtonLayout;
	LoadingDialog loadingDialog;

	private View mainLayoutParentView;

	AnswerListAdapter answerAdapter;
	private Handler messageHandler;
	/**
	 * Reloaded from the question manager in handleMessage for codes 0 and 1. refreshQuestion reads
	 * everything from this field, so it must be set before that runs.
	 */
	Question currentQuestion;

	private long lastTouchTime;

	float downX, downY, moveX, upX, upY, moveY;

	/**
	 * Holds one cached dialog per type. getDialog fills it lazily and onPointsChanged walks it;
	 * both depend on onCreate having created it.
	 */
	private EnumMap<AlertDialogType, PointsRefreshable> dialogMap;
	private ImageView settingImage;

	private View mainLayoutParent;

	private View analysisButtonLayout;
	private GestureDetector gestureDetector;
	ImageView collectionImage;

	private ImageView imageView;

	View redoTextLayout;
	private ProgressBar loadingProgress;
	private View webProgressView;

	private View headerShare;
	TextView stateTopText;

	ImageView stateTopImg;
	View skipTextLayout;

	private ImageView skipImg;
	private View header;
	Calendar calendar = Calendar.getInstance();
	Date date = new Date();

	Long startTime, endTime;
	LinearLayout adLayout;
	Long pauseTime, resumeTime;

	private View afterSkipTextLayout;
	private Handler uiHandler;
	public ShareHelper shareHelper;
	public int fontSize;
	public TextView titleText;
	public WindowManager windowManager;
	public Handler handler;
	public int mode;
	
	private Time time = null;
	boolean pendingFlag = false;
	private boolean flag = false;
	/**
	 * Compared with STYLE_LIGHT throughout. onModeChanged overwrites it and refreshQuestion
	 * reloads it from the registry.
	 */
	int theme;

	private ScrollView middleScroll;

	private ListView answerList;

	private TextView titleTextView;

	private ImageView lastQuestionImg;

	ImageView nextQuestionImg;

	private WebView webView = null;
	private InterstitialAdManager interstitialManager = null;
	private CommentRequest commentRequest = new CommentRequest();
	private CommentResult commentResult = new CommentResult();
	private List<Comment> comments = new ArrayList<Comment>();

	/**
	 * Maps a code to a screen update. Code 0 swaps the progress view for the scroll area, builds a
	 * new adapter for the current question and refreshes. Code 1 only reloads the question and
	 * refreshes, so it needs an adapter made by an earlier code 0. Code 2 reloads the image. Codes
	 * -1, 4 and 5 close the loading dialog and show a failure dialog. Any other code does nothing.
	 */
	final void handleMessage(int msg) {
		Log.d("hook msg handler", "what=" + msg);
		switch (msg) {
		case MSG_ERROR:
			loadingDialog.dismiss();

			new ErrorDialog(this, this, true).show();
			break;

		case MSG_NONE:
			webProgressView.setVisibility(View.INVISIBLE);
			middleScroll.setVisibility(View.VISIBLE);
			currentQuestion = MainApp.getInstance().questionManager.getCurrentQuestion();

			// The adapter is built only here. refreshQuestion merely swaps the question on the
			// existing adapter.
			answerAdapter = new AnswerListAdapter(currentQuestion, this);
			answerList.setAdapter(answerAdapter);

			refreshQuestion();

			// The parent layout becomes visible only after the question content has been filled
			// in.
			mainLayoutParentView.setVisibility(View.VISIBLE);
			break;

		case MSG_LOADED:
			currentQuestion = MainApp.getInstance().questionManager.getCurrentQuestion();
			refreshQuestion();
			loadingDialog.dismiss();
			break;

		case 2:
			refreshImage();
			loadingDialog.dismiss();
			break;

		case 4:
			loadingDialog.dismiss();
			new LoadFailedDialog(this, true).show();
			break;

		case 5:
			loadingDialog.dismiss();
			new LoadFailedDialog(this, true).show();
			break;
		}
	}

	/**
	 * Called once from onCreate after findViews, because it uses contentImage, answerList and
	 * middleScroll. The header gets a video-ad listener only if the video library reports it is
	 * initialized at this moment; initializing later leaves the header unbound.
	 */
	private void bindClickListeners() {
		if (VideoAds.isInitialized()) {
			header.setOnClickListener(new VideoAdClickListener(this));
		}

		contentImage.setOnClickListener(new PicViewClickListener(this));
		contentImage.setOnTouchListener(new StartTouchListener(this));
		answerList.setOnTouchListener(new PressTouchListener(this));

		middleScroll.setOnTouchListener(new MoveTouchListener(this));
	}

	/**
	 * Must run after setContentView. It looks up the layout's views and applies the asset font.
	 * contentImage is found near the end, so nothing that uses it may run earlier.
	 */
	private void findViews() {
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/mini.ttf");
		answerList = (ListView) findViewById(R.id.anwsers);
		afterSkipTextLayout = findViewById(R.id.after_skip_text_layout);

		redoTextLayout = findViewById(R.id.redo_text_layout);
		stateTopImg = (ImageView) findViewById(R.id.state_top_img);

		stateTopText = (TextView) findViewById(R.id.state_top_text);
		middleScroll = (ScrollView) findViewById(R.id.main_layout_middle);
		skipTextLayout = findViewById(R.id.skip_text_layout);
		header = findViewById(R.id.header);
		skipImg = (ImageView) findViewById(R.id.skip_img);

		mainLayoutParentView = findViewById(R.id.main_layout_parent);

		titleTextView = (TextView) findViewById(R.id.title_text);

		lastQuestionImg = (ImageView) findViewById(R.id.last_question_text);
		nextQuestionImg = (ImageView) findViewById(R.id.next_question_text);
		contentText = (TextView) findViewById(R.id.content_text);
		typeText = (TextView) findViewById(R.id.type_text);
		difficultyText = (TextView) findViewById(R.id.difficuty_grade_text);
		selectText = (TextView) findViewById(R.id.select);
		currentValueText = (TextView) findViewById(R.id.current_value);
		rightValueText = (TextView) findViewById(R.id.right_value);
		wrongValueText = (TextView) findViewById(R.id.wrong_value);
		shareValueText = (TextView) findViewById(R.id.share_value);
		stateButtonText = (TextView) findViewById(R.id.state_button_text);
		analysisButtonText = (TextView) findViewById(R.id.analysis_button_text);
		skipText = (TextView) findViewById(R.id.skip_text);
		headerShare = findViewById(R.id.header_share);
		stateButtonLayout = findViewById(R.id.state_button_layout);
		collectionImage = (ImageView) findViewById(R.id.collection_button_image);
		webProgressView = findViewById(R.id.view_progress_web);
		loadingProgress = (ProgressBar) findViewById(R.id.progress_loading);
		loadingProgress.setIndeterminate(false);

		// The ad container is made visible before any banner attempt; if the banner fails, the
		// error is only logged.
		adLayout = (LinearLayout) findViewById(R.id.ad_layout);
		adLayout.setVisibility(View.VISIBLE);
		if (!AdFilter.getInstance().getBannerEnabled()) {
			if (!AdBanner.showBanner(this, adLayout)) {
				com.RalveRix.Logger.error(TAG, "create banner failed");
			}
		}
		// The title shows the label of the question manager's current state.
		titleTextView.setText(QuestionManager.getInstance().getCurrentState().getLabel());
		selectText.setTypeface(typeFace);
		titleTextView.setTypeface(typeFace);
		typeText.setTypeface(typeFace);
		difficultyText.setTypeface(typeFace);
		rightValueText.setTypeface(typeFace);
		wrongValueText.setTypeface(typeFace);
		shareValueText.setTypeface(typeFace);
		stateButtonText.setTypeface(typeFace);
		analysisButtonText.setTypeface(typeFace);
		stateTopText.setTypeface(typeFace);
		skipText.setTypeface(typeFace);
		contentImage = (ImageView) findViewById(R.id.content_image);
		// A single loading dialog is created here and reused. handleMessage dismisses it for every
		// handled code except 0.
		loadingDialog = new LoadingDialog(this);
		settingImage = (ImageView) findViewById(R.id.setting_image);
	}

	/**
	 * Rebuilds each question-dependent view in three passes: skip and redo controls, then status
	 * text and main button, then a skip-count override, followed by labels, text size and image.
	 * Later passes overwrite listeners and backgrounds set by earlier ones, so their order decides
	 * the result. For example, take a state-3 question whose user answer differs from the correct
	 * index and whose skip count is 1. The first pass gives it the 已跳过 label and a no-op listener,
	 * and the last pass changes the label back to 跳过.
	 */
	final void refreshQuestion() {
		theme = ViewRegistry.getInstance().getTheme();
		fontSize = ViewRegistry.getInstance().getTextSizeMode();
		answerAdapter.setQuestion(currentQuestion);
		answerAdapter.notifyDataSetChanged();
		// INVISIBLE keeps the arrow's space in the layout when the current state has no previous
		// question.
		if (!MainApp.getInstance().questionManager.getCurrentState().hasPrevious()) {
			lastQuestionImg.setVisibility(View.INVISIBLE);
		} else {
			lastQuestionImg.setVisibility(View.VISIBLE);
		}

		// The first chain picks the skip and redo controls. Answer state 0 shows an active skip
		// button. Else userAnswer equal to correctIndex shows the answered layout. Else state 3
		// marks the question as skipped and replaces the skip action with a no-op.
		if (currentQuestion.getAnswerState() == TAG_STATE_NEW) {
			skipText.setText("跳过");
			showSkipState();
			// showSkipState always sets the light skip colour, so only the dark branch changes
			// anything here.
			if (theme == ViewRegistry.STYLE_LIGHT)
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.skipxxw));
			else
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.dark_skipxxw));
		}

		// 判定已完成
		else if (currentQuestion.getUserAnswer() == currentQuestion.getCorrectIndex()) {
			// This match is tested before state 3, so a state-3 question whose stored answer
			// equals the correct index takes this branch instead.
			showAnsweredState();
			if (theme == ViewRegistry.STYLE_LIGHT) {
				stateTopImg.setImageResource(R.drawable.correct);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
			} else {
				stateTopImg.setImageResource(R.drawable.d_right);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
			}
		}

		// 刷新已跳过状态
		else if (currentQuestion.getAnswerState() == 3) {
			skipText.setText("已跳过");
			nextQuestionImg.setVisibility(View.VISIBLE);
			skipTextLayout.setOnClickListener(new NoOpClickListener2(this));
			if (theme == ViewRegistry.STYLE_LIGHT)
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.after_redo_skip));
			else
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.after_redo_skip_dark));
		}
		else if (currentQuestion.getSkipCount() == 1) {
			// Every remaining case gets the answered layout with the redo control, whatever its
			// skip count.
			showAnsweredState();
		} else {
			showAnsweredState();
		}

		// The second chain picks the status text and the main button. States 0 and 3 both offer
		// submitting an answer. State 2 shows the correct-answer look and state 1 the
		// wrong-answer look; both turn the button into the discussion entry.
		if (currentQuestion.getAnswerState() == TAG_STATE_NEW || currentQuestion.getAnswerState() == 3) {
			// State 3 shares the submit button with a new question, so a skipped question can
			// still be answered.
			stateButtonText.setText("提交答案");
			stateButtonLayout.setOnClickListener(new AnswerSubmitClickListener(this));
			stateTopText.setText("未答题");
			stateTopText.setTextColor(getResources().getColor(R.color.not_answer));
			stateTopImg.setVisibility(View.GONE);
			redoTextLayout.setVisibility(View.GONE);
			// Only the light theme sets a submit background here; in the dark theme the button
			// keeps the background it already had.
			if (theme == ViewRegistry.STYLE_LIGHT)
				stateButtonLayout.setBackgroundResource(R.drawable.submit_bg);
		} else if (currentQuestion.getAnswerState() == 2) {
			stateTopImg.setVisibility(View.VISIBLE);
			if (theme == ViewRegistry.STYLE_LIGHT) {
				stateButtonLayout.setBackgroundResource(R.drawable.comment_bg);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				stateTopImg.setImageResource(R.drawable.correct);
				stateTopText.setTextColor(getResources().getColor(R.color.green_text));

			} else {
				redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
				stateTopImg.setImageResource(R.drawable.d_right);
				stateTopText.setTextColor(getResources().getColor(R.color.dark_testfriend_button));
			}
			stateButtonText.setText("参与讨论");
			// showAnsweredState may already have run in the first chain; here it binds the redo
			// listener again. bindCommentButton then replaces the submit listener on the main
			// button.
			showAnsweredState();
			bindCommentButton();
			stateTopText.setText("答对了");
			nextQuestionImg.setVisibility(View.VISIBLE);
		}

		// 刷新答错了状态
		else if (currentQuestion.getAnswerState() == 1) {
			stateTopImg.setVisibility(View.VISIBLE);
			if (theme == ViewRegistry.STYLE_LIGHT) {
				stateButtonLayout.setBackgroundResource(R.drawable.comment_bg);
				stateTopImg.setImageResource(R.drawable.wrong);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				stateTopText.setTextColor(getResources().getColor(R.color.wrong));
			} else {
				stateButtonLayout.setBackgroundColor(getResources().getColor(R.color.dark_incomment));
				redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
				stateTopImg.setImageResource(R.drawable.d_wrong);
				stateTopText.setTextColor(getResources().getColor(R.color.dark_wrong));
			}
			stateButtonText.setText("参与讨论");
			showAnsweredState();
			bindCommentButton();
			nextQuestionImg.setVisibility(View.VISIBLE);
			stateTopText.setText("答错了");
		}
		// This pass runs after both chains, so a skip count of 1 always ends with the plain 跳过
		// label and a no-op listener. For a state-0 question, that replaces the active skip
		// listener set by showSkipState.
		if (currentQuestion.getSkipCount() == 1) {
			skipText.setText("跳过");
			skipTextLayout.setOnClickListener(new NoOpClickListener2(this));
			if (theme == ViewRegistry.STYLE_LIGHT)
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.after_redo_skip));
			else
				skipTextLayout.setBackgroundColor(getResources().getColor(R.color.after_redo_skip_dark));
		}
		// Only a collected value of 1 shows the filled icon; any other value shows the empty one.
		if (currentQuestion.getCollected() == 1) {
			collectionImage.setImageResource(R.drawable.had_collect);
		} else {
			collectionImage.setImageResource(R.drawable.not_collect);
		}

		typeText.setText(currentQuestion.getType());
		// Labels join the raw numbers. A correct score of 5 reads 此题答对+5, and a wrong score of -3
		// reads 答错-3.
		difficultyText.setText("难度：" + currentQuestion.getDifficulty());
		rightValueText.setText("此题答对+" + currentQuestion.getCorrectScore());
		wrongValueText.setText("答错" + currentQuestion.getWrongScore());
		shareValueText.setText("分享一次+" + currentQuestion.getShareScore());
		contentText.setText(currentQuestion.getContent());

		ViewRegistry.getInstance().registerMainActivity(this);
		ViewRegistry.getInstance().notifyAnswerAdapters();
		// Text size mode 0 gives 15sp content text; any other mode gives 20sp.
		if (fontSize == 0) { // small size
			contentText.setTextSize(15);
		} else {
			contentText.setTextSize(20);
		}
		// A null or empty URL hides the image. Otherwise a cached bitmap is shown at once. On a
		// miss, the animated loading drawable plays until onImageLoaded posts code 2 and
		// refreshImage reads the bitmap again.
		if (currentQuestion.getImageUrl() != null && !currentQuestion.getImageUrl().equals("")) {
			Logger.verbose("imagesize", MainApp.getInstance().imageManager.bitmapCache.size() + "");
			Bitmap bitmap = MainApp.getInstance().imageManager.getImage(MainApp.getInstance().questionManager
					.getCurrentQuestion().getImageUrl());
			if (bitmap != null) {
				// Stops an animation left from an earlier miss before the bitmap replaces it.
				if (loadingDrawable != null) {
					loadingDrawable.stop();
				}
				contentImage.setImageBitmap(bitmap);
			} else {
				loadingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.image_loading);
				contentImage.setImageDrawable(loadingDrawable);
				loadingDrawable.start();
			}
			contentImage.setVisibility(View.VISIBLE);
		} else {
			contentImage.setVisibility(View.GONE);
		}
		// The list height is recomputed from its children after the adapter change, so it matches
		// the new answer rows.
		DeviceUtil.setListViewHeightByChildren(this, answerList);

		// Each refresh scrolls back to the top.
		middleScroll.scrollTo(0, 0);
	}

	/**
	 * Shows the active skip control in place of redo, always in the light skip colour;
	 * refreshQuestion applies the dark colour afterward when needed.
	 */
	private void showSkipState() {
		redoTextLayout.setVisibility(View.GONE);
		skipTextLayout.setVisibility(View.VISIBLE);
		skipTextLayout.setBackgroundColor(getResources().getColor(R.color.skipxxw));
		skipTextLayout.setOnClickListener(new SkipClickListener(this));
	}

	/**
	 * Runs for code 2. It reads the bitmap for the manager's current question rather than the
	 * currentQuestion field.
	 */
	private void refreshImage() {
		contentImage.setImageBitmap(MainApp.getInstance().imageManager.getImage(MainApp.getInstance().questionManager
				.getCurrentQuestion().getImageUrl()));
	}

	/**
	 * Each onResume creates a new handler, replacing the one the callbacks post to.
	 */
	private void createMessageHandler() {
		Log.d("create message handler", "create message handler");
		messageHandler = new MessageDispatchHandler(this);
	}

	private void showLoading() {
		webProgressView.setVisibility(View.VISIBLE);
		middleScroll.setVisibility(View.GONE);
	}

	/**
	 * Runs on every onResume, so each listener is created again every time. analysisButtonLayout
	 * is found in onCreate, not in findViews.
	 */
	private void bindViewListeners() {

		lastQuestionImg.setOnClickListener(new PreviousQuestionClickListener(this));
		nextQuestionImg.setOnClickListener(new NextQuestionClickListener(this));
		answerList.setOnItemClickListener(new MainItemClickListener(this));
		analysisButtonLayout.setOnClickListener(new AnalysisButtonListener(this));

		settingImage.setOnClickListener(new SettingButtonListener(this));
		collectionImage.setOnClickListener(new CollectToggleListener(this));
		headerShare.setOnClickListener(new MainShareClickListener(this));
	}

	/**
	 * Runs when the back key is pressed. It ends the current question in the manager, releases the
	 * value manager and trims cached images before the key is passed on.
	 */
	private void releaseResources() {
		MainApp.getInstance().questionManager.onCurrentEnd();
		MainApp.getInstance().valueManager.release();
		MainApp.getInstance().imageManager.trimMemory();
	}

	// Returns null while a dialog of this type is still showing.
	public PointsRefreshable getDialog(AlertDialogType dialogType) {
		// On a cache miss, or when the cached dialog is no longer showing, a new dialog of that
		// type is built and replaces the cached entry, so every non-null result is a fresh
		// instance. The reward dialog is bound to the question current at that moment. Cached
		// entries are cast to Dialog, so each value stored here must be one. A type without a case
		// returns null and leaves the cache untouched.
		PointsRefreshable alertDialog = dialogMap.get(dialogType);
		if (alertDialog != null && ((Dialog) alertDialog).isShowing()) {
			alertDialog = null;
		} else {
			switch (dialogType) {
			case skipAlertDialog:
				alertDialog = new SkipAlertDialog(this, this);
				dialogMap.put(dialogType, alertDialog);
				Log.i("new skip dialog", "new skip dialog");
				break;
			case answerAlertDialog:
				alertDialog = new AnswerSelectionDialog2(this, this);
				dialogMap.put(dialogType, alertDialog);
				break;
			case analysisAlertDialog:
				alertDialog = new AnalysisAlertDialog(this, this);
				dialogMap.put(dialogType, alertDialog);
				break;
			case clearAnswerAlertDialog:
				alertDialog = new RedoAnswerDialog(this, this);
				dialogMap.put(dialogType, alertDialog);
				break;
			case rewardAlertDialog:
				alertDialog = new ShareSuccessDialog(this, currentQuestion);
				dialogMap.put(dialogType, alertDialog);
				break;

			default:
				alertDialog = null;
				break;
			}
		}

		return alertDialog;
	}

	@Override
	public void onModeChanged(int mode) {
		// Recolours the fixed chrome and stores the style as theme. It does not call
		// refreshQuestion, so state-dependent backgrounds keep the old style until the next
		// refresh. Only the light branch changes the settings icon.
		this.theme = mode;
		if (mode == ViewRegistry.STYLE_LIGHT) {

			mainLayoutParent.setBackgroundColor(getResources().getColor(R.color.background_day));
			typeText.setTextColor(Color.BLACK);
			difficultyText.setTextColor(Color.BLACK);
			selectText.setTextColor(Color.BLACK);
			skipText.setTextColor(Color.WHITE);
			header.setBackgroundResource(R.drawable.iq);
			stateButtonText.setTextColor(getResources().getColor(R.color.white));
			settingImage.setImageDrawable(getResources().getDrawable(R.drawable.mine_white));
			contentText.setTextColor(Color.BLACK);
		} else {
			stateButtonText.setTextColor(getResources().getColor(R.color.white));
			typeText.setTextColor(getResources().getColor(R.color.dark_font));
			difficultyText.setTextColor(getResources().getColor(R.color.dark_font));
			selectText.setTextColor(getResources().getColor(R.color.dark_font));
			mainLayoutParent.setBackgroundColor(getResources().getColor(R.color.dark));
			contentText.setTextColor(getResources().getColor(R.color.dark_font));
			skipText.setTextColor(getResources().getColor(R.color.white));
			header.setBackgroundResource(R.drawable.dark_iq);
		}
	}

	@Override
	public void onImageLoaded(int imageLevel, String url) {
		// Ignores both arguments and posts code 2, so any image load refreshes the current
		// question's image.
		messageHandler.sendEmptyMessage(2);
	}

	public void startLoadThread(String url) {
		new StateReportThread(this, url).start();
	}

	@Override
	public void onCompleteEffect(boolean types) {
	}

	@Override
	public void onPointsChanged(int newValue) {
		Log.i("Main On value returned ", newValue + "");
		Iterator<AlertDialogType> iterator = dialogMap.keySet().iterator();
		while (iterator.hasNext()) {
			PointsRefreshable refreshable = dialogMap.get(iterator.next());
			if (refreshable != null) {
				refreshable.refreshPoints();
			}
		}

		currentValueText.setText("" + newValue);
	}

	@Override
	public void onQuestionChanged(int state) {
		Log.d("Main Onquestion load success", "success");
		// Ignores the state and posts MSG_LOADED, so the refresh runs through the handler.
		messageHandler.sendEmptyMessage(MSG_LOADED);
	}

	@Override
	public void onInterrupt() {
		// The interrupted video gives no points; the toast says so, and the event is logged under
		// the current game state.
		Toast.makeText(
				this,
				String.format("视频播放未完成，不能获得%s", getString(R.string.name_for_points)),
				Toast.LENGTH_LONG).show();
		trackEvent("interrupt_video_ad");
	}

	@Override
	public void onImageLoadFailed(int code) {
		Logger.debug("MainActivity", "图片加载失败");
	}

	@Override
	public void onComplete() {
		// Adds the reward from GameState to the points manager and reports it. A reward of 10
		// formats as 您通过观看视频获得了10 followed by the points name.
		int reward = GameState.getVideoReward();
		MainApp.getInstance().getPointsManager().addPoints(reward);
		Toast.makeText(this,
				String.format("您通过观看视频获得了%d%s", reward, getString(R.string.name_for_points)),
				Toast.LENGTH_LONG).show();

		trackEvent("finish_video_ad");
	}

	@Override
	public void onQuestionsLoaded() {
	}

	@Override
	public void onLoadProgress(int arg0) {

	}

	@Override
	public void onFailed() {
		// Like an interruption, a failed video awards nothing; it only shows a toast and logs an
		// event.
		Toast.makeText(
				this,
				String.format("视频播放失败，不能获得%s", getString(R.string.name_for_points)),
				Toast.LENGTH_LONG).show();
		trackEvent("fail_video_ad");
	}

	@Override
	public void onQuestionsLoadFailed() {
	}

	/**
	 * Applies one visibility to the question, main view and hint layouts together.
	 */
	public void setQuestionVisibility(int visibility) {
		findViewById(R.id.question_layout).setVisibility(visibility);
		findViewById(R.id.main_view1).setVisibility(visibility);
		findViewById(R.id.hint_layout).setVisibility(visibility);
	}

	@Override
	public void onDataEmpty() {
		// The next question could not be loaded: close the loading dialog and say so.
		messageHandler.sendEmptyMessage(5);
	};

	/**
	 * Swaps the skip control for redo, shows the next arrow and binds a ClearAnswerClickListener
	 * on the redo control, using the redo background for the current theme.
	 */
	public void showAnsweredState() {
		nextQuestionImg.setVisibility(View.VISIBLE);
		skipTextLayout.setVisibility(View.GONE);
		redoTextLayout.setVisibility(View.VISIBLE);
		if (theme == ViewRegistry.STYLE_LIGHT)
			redoTextLayout.setBackgroundResource(R.drawable.redo_image);
		else
			redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
		redoTextLayout.setOnClickListener(new ClearAnswerClickListener(this));
	}

	public void bindCommentButton() {
		// Replaces whatever listener the main button had, including the submit listener.
		stateButtonLayout.setOnClickListener(new CommentButtonListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The interstitial manager is bound to this activity again after another activity returns
		// a result.
		if (interstitialManager != null) {
			interstitialManager.bindActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. The dialog cache and layout come first, findViews needs the content
		// view, and bindClickListeners needs views from findViews. The mode notification comes
		// last because onModeChanged recolours views that now exist.
		super.onCreate(savedInstanceState);
		Log.d("oncreate main", "oncreate main");
		dialogMap = new EnumMap<AlertDialogType, PointsRefreshable>(AlertDialogType.class);
		startTime = System.currentTimeMillis();
		setContentView(R.layout.main);
		webView = (WebView) findViewById(R.id.fullscreen_pic);
		mainLayoutParent = findViewById(R.id.main_layout_parent);
		analysisButtonLayout = findViewById(R.id.analysis_button_layout);
		findViews();
		theme = ViewRegistry.getInstance().getTheme();
		lastTouchTime = 0;
		downX = 0;
		downY = 0;
		moveX = 0;
		upX = 0;
		upY = 0;
		moveY = 0;
		bindClickListeners();
		time = new Time();
		gestureDetector = new GestureDetector(this, new MainGestureListener(this));
		shareHelper = new ShareHelper(this);
		ViewRegistry.getInstance().registerModeListener(this);
		ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
		// The interstitial's own handler lives in ads.InterstitialAds (set up by InterAdActivity);
		// this one only runs on the main thread.
		uiHandler = new Handler();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "=======onDestroy======");


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back releases the shared managers before the key reaches the default handling.
		case KeyEvent.KEYCODE_BACK: {
			releaseResources();
			break;
		}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("onNewIntent main", "new ");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "===========onPause============");
		
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e(TAG, "=====onRestart=======");
	}

	@Override
	public void onResume() {

		// Registers this activity with the video, points, question and image sources. It then
		// creates a new handler and applies the intent's msgwhat code directly. Every code except
		// STATE_REDO is followed by another refreshQuestion, and a stored back flag forces one
		// more refresh.
		Log.d(TAG, "===========onResume============");
		super.onResume();
		
		VideoAds.setCallback(this);
		MainApp.getInstance().getPointsManager().addPointsListener(this);
		MainApp.getInstance().getPointsManager().refresh();
		
		// With no extra, this is 0, i.e. MSG_NONE, which builds the answer adapter.
		int msgType = getIntent().getIntExtra("msgwhat", 0);

		MainApp.getInstance().questionManager.setListener(this);
		MainApp.getInstance().imageManager.setListener(this);
		bindViewListeners();
		createMessageHandler();
		handleMessage(msgType);
		if (msgType != STATE_REDO) {
			refreshQuestion();
		}
		
		// The back flag in the isFromBack preferences is one-shot: it is cleared with commit right
		// after use.
		SharedPreferences sp = getSharedPreferences("isFromBack", Context.MODE_PRIVATE);
        if ((sp.getBoolean("back", false))) {
            refreshQuestion();
            SharedPreferences.Editor spe = sp.edit();
            spe.putBoolean("back", false);
            spe.commit();
        }

		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		clickCount = 0;
		Log.e(TAG, "=====onStart=======");
		// Runs on every start, before onResume adds this activity as a points listener and asks
		// for a refresh.
		MainApp.getInstance().getPointsManager().init(this);
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "=====onStop=======");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Logger.debug("MainActivity", event.toString() + "ppp");
		// Touches not consumed by child views go to the gesture detector, and its result is
		// returned.
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Sends the event with one parameter, entrance, holding the name of the current game state.
	 */
	void trackEvent(String eventId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("entrance", GameState.getCurrentStateName());
		MobclickAgent.onEvent(this, eventId, params);
	}

}

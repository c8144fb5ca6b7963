/*
 * Shows one question and its answer controls, and rebuilds them from the stored question record
 * whenever something may have changed it. onCreate loads the question by ID, binds the views and
 * click listeners, then calls refreshView. refreshView is called again on each resume and after
 * each image download. It reads the answer state, skip count and collected flag to pick labels,
 * icons, colours and listeners. onResume also registers this screen as the video-ad callback,
 * points listener and image listener. Points changes reach the label and every dialog kept in
 * answerDialogs. Video-ad results add points or show a toast.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Ad.AdBanner;
import com.RalveRix.frame.FrameVideoAd;
import com.RalveRix.video.VideoAds;
import com.RalveRix.video.VideoCallback;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.AnswerListAdapter;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.QuestionDao;
import com.rallalix.IntellectualQuestion.ShareHelper;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;
import com.rallalix.puzzlezhentan.R;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Screen for one question, chosen by the "questionID" intent extra. It also receives video-ad
 * results, points changes and day/night theme changes, and keeps at most one stored dialog per
 * AlertDialogType.
 */
public class DetailedQuestionView extends InterAdActivity implements
		VideoCallback, ImageLoadListener, PointsListener, ModeChangeListener {

	private TextView contentText = null;
	private TextView typeText = null;
	/**
	 * Shows the current points total; onCreate and refreshView read it from the points manager,
	 * while onPointsChanged writes the value it is passed.
	 */
	TextView currentValue = null;
	private TextView difficultyText = null;
	private TextView rightValue = null;
	private ListView answerList = null;
	AnswerListAdapter answerAdapter = null;
	private TextView wrongValue = null;
	private TextView shareValue = null;
	ImageView collectionButtonImage = null;
	private View returnView = null;
	ImageView stateButtonImage = null;
	TextView stateButtonText = null;
	View stateButtonLayout = null;
	private ImageView contentImage = null;
	ShareHelper shareHelper = null;
	private TextView selectText = null;
	private View analysisButtonLayout;
	View skipTextLayout = null;
	View redoTextLayout = null;
	TextView stateTopText = null;
	ImageView stateTopImage = null;

	private TextView skipText = null;
	private View shareHeader = null;
	private View header = null;
	String tag = "DetailedQuestionView";

	private ImageView skipImage = null;
	/**
	 * Set only when refreshView misses the image cache; a later refresh that finds the bitmap
	 * stops it before replacing the drawable.
	 */
	private AnimationDrawable loadingAnimation = null;
	/**
	 * Read from the "questionID" extra in onCreate; a missing key reads as 0.
	 */
	int questionId = 0;
	Question question = null;
	private ScrollView mainScrollView = null;
	private View mainLayoutParent;
	private TextView titleText = null;
	/**
	 * Compared only with ViewRegistry.STYLE_LIGHT, so any other value takes the dark branch.
	 * refreshView re-reads it from the registry, and onModeChanged overwrites it.
	 */
	int themeMode = 0;
	/**
	 * Only ViewRegistry.FONT_SIZE_SMALL gives 15sp question text in refreshView; every other value
	 * gives 20sp.
	 */
	private int fontSizeMode = 0;

	/**
	 * Keyed by AlertDialogType. getAlertDialog replaces an entry with a fresh dialog on each
	 * successful call, and onPointsChanged walks every entry, shown or not.
	 */
	private EnumMap<AlertDialogType, PointsRefreshable> answerDialogs = null;

	private View rootLayout;

	/**
	 * Sends one analytics event with a single "entrance" property holding the current game state
	 * name; the three video-ad callbacks use it.
	 */
	void trackEvent(String event) {
		String entrance = GameState.getCurrentStateName();
		Map<String, String> props = new HashMap<String, String>();
		props.put("entrance", entrance);
		MobclickAgent.onEvent(this, event, props);
	}

	private void registerActivity() {
		MainApp.getInstance().getPointsManager().setActivity(this);
	}

	/**
	 * Has no body; refreshView and showRedoState both end by calling it.
	 */
	final void onUpdateDone() {
	}

	/**
	 * Needs onCreate to have bound every view and loaded a non-null question, since each branch
	 * dereferences them. Called from onCreate, onResume and onImageLoaded.
	 */
	final void refreshView() {
		themeMode = ViewRegistry.getInstance().getTheme();
		fontSizeMode = ViewRegistry.getInstance().getTextSizeMode();
		// The adapter gets the current record on each refresh, so answer rows reflect a selection
		// or cleared answer made since the last draw.
		answerAdapter.setQuestion(question);
		answerAdapter.notifyDataSetChanged();

		// First pass picks the skip or redo control. State 0 is checked before the
		// last-question test, so an unanswered last question still shows skip. State 3 keeps
		// skip, labelled as skipped. All other states show redo.
		if (question.getAnswerState() == 0) {
			skipText.setText("跳过");
			showSkipState();
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip));
			} else {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip_dark));
			}
		} else if (question.getUserAnswer() == question.getCorrectIndex()) {
			showRedoState();
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				stateTopImage.setImageResource(R.drawable.correct);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
			} else {
				stateTopImage.setImageResource(R.drawable.d_right);
				redoTextLayout
						.setBackgroundResource(R.drawable.redo_image_dark);
			}

		} else if (question.getAnswerState() == 3) {
			skipText.setText("已跳过");
			skipTextLayout.setOnClickListener(new DetailedViewClickListener(
					this));
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip));
			} else {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip_dark));
			}
		} else if (question.getSkipCount() == 1) {

			showRedoState();
		} else {

			showRedoState();
		}

		// Second pass sets the status text and main button. States 0 and 3 both read as
		// unanswered and offer submit. 2 is a right answer and 1 a wrong one, and both switch the
		// button to discussion. Any other value leaves these views as they were.
		if (question.getAnswerState() == 0 || question.getAnswerState() == 3) {
			stateButtonImage.setImageResource(R.drawable.submit);
			stateButtonText.setText("提交答案");
			stateButtonLayout.setOnClickListener(new AnswerSubmitListener(this));
			stateTopText.setText("未答题");
			stateTopText.setTextColor(getResources().getColor(
					R.color.not_answer));
			stateTopImage.setVisibility(View.GONE);
			skipTextLayout.setVisibility(View.VISIBLE);
			redoTextLayout.setVisibility(View.GONE);
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.submit));
			} else {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.dark_submit));
			}
			this.currentValue.setText(""
					+ MainApp.getInstance().getPointsManager().getPoints());
		} else if (question.getAnswerState() == 2) {

			stateTopImage.setVisibility(View.VISIBLE);
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.incomment));
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				stateTopImage.setImageResource(R.drawable.correct);
				stateTopText.setTextColor(this.getResources().getColor(
						R.color.green_text));
			} else {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.dark_incomment));
				redoTextLayout
						.setBackgroundResource(R.drawable.redo_image_dark);
				stateTopImage.setImageResource(R.drawable.d_right);
				stateTopText.setTextColor(this.getResources().getColor(
						R.color.dark_testfriend_button));

			}
			stateButtonText.setText("参与讨论");
			showRedoState();
			setStateClickListener();
			stateButtonImage.setImageResource(R.drawable.incomment);
			stateTopText.setText("答对了");
		} else if (question.getAnswerState() == 1) {

			stateTopImage.setVisibility(View.VISIBLE);
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.incomment));
				stateTopImage.setImageResource(R.drawable.wrong);
				redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				stateTopText.setTextColor(this.getResources().getColor(
						R.color.wrong));
			} else {
				stateButtonLayout.setBackgroundColor(this.getResources()
						.getColor(R.color.dark_incomment));
				redoTextLayout
						.setBackgroundResource(R.drawable.redo_image_dark);
				stateTopImage.setImageResource(R.drawable.d_wrong);
				stateTopText.setTextColor(this.getResources().getColor(
						R.color.dark_wrong));

			}

			stateButtonText.setText("参与讨论");
			showRedoState();
			setStateClickListener();
			stateButtonImage.setImageResource(R.drawable.incomment);
			stateTopText.setText("答错了");
			FrameVideoAd.showFramelayoutVideoAd(this);
			// 更新积分
			this.currentValue
					.setText("" + MainApp.getInstance().getPointsManager().getPoints());
		}
		// Runs after both passes, so it overrides their skip label and skip listener. It changes
		// no visibility, so for states 1 and 2 the skip control stays hidden. The frame video ad
		// is stopped before it is shown again.
		if (question.getSkipCount() == 1) {
			skipText.setText("跳过");
			skipTextLayout.setOnClickListener(new NoOpClickListener3(this));
			if (themeMode == ViewRegistry.STYLE_LIGHT) {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip));
			} else {
				skipTextLayout.setBackgroundColor(this.getResources().getColor(
						R.color.after_redo_skip_dark));
			}
			FrameVideoAd.stopVideoAD();
			FrameVideoAd.showFramelayoutVideoAd(this);
			// 更新积分
			this.currentValue
					.setText("" + MainApp.getInstance().getPointsManager().getPoints());
		}
		// Only the value 1 counts as collected; any other value shows the not-collected icon.
		if (question.getCollected() == 1) {

			collectionButtonImage.setImageResource(R.drawable.had_collect);

		} else {

			collectionButtonImage.setImageResource(R.drawable.not_collect);
		}

		// Scores are joined to the labels as they are. A correct score of 5 reads "此题答对+5". A
		// wrong score is printed without an added sign, so -5 reads "答错-5".
		typeText.setText(question.getType());
		difficultyText.setText("难度："
				+ question.getDifficulty());
		currentValue.setText("" + MainApp.getInstance().getPointsManager().getPoints());
		rightValue.setText("此题答对+"
				+ question.getCorrectScore());
		wrongValue.setText("答错"
				+ question.getWrongScore());
		shareValue.setText("分享一次+"
				+ question.getShareScore());

		contentText.setText(question.getContent());
		// Registers this screen before asking the registry to notify answer adapters, so the
		// notification can reach the adapter refreshed above.
		ViewRegistry.getInstance().registerDetailedQuestionView(this);
		ViewRegistry.getInstance().notifyAnswerAdapters();
		if (fontSizeMode == ViewRegistry.FONT_SIZE_SMALL) {
			contentText.setTextSize(15);
		} else {
			contentText.setTextSize(20);
		}
		// A null or empty URL hides the image. On a cache miss the loading animation runs until
		// onImageLoaded triggers another refresh that finds the bitmap.
		if (question.getImageUrl() != null
				&& !question.getImageUrl().equals("")) {
			Logger.verbose(
					"imagesize",
					""
							+ MainApp.getInstance().imageManager.bitmapCache
									.size());
			Bitmap tempBitmap = MainApp.getInstance().imageManager
					.getImage(question.getImageUrl());

			if (tempBitmap != null) {
				if (loadingAnimation != null) {
					loadingAnimation.stop();
				}
				contentImage.setImageBitmap(tempBitmap);
			} else {
				loadingAnimation = (AnimationDrawable) this.getResources()
						.getDrawable(R.drawable.image_loading);
				contentImage.setImageDrawable(loadingAnimation);
				loadingAnimation.start();
			}
			contentImage.setVisibility(View.VISIBLE);
		} else {
			contentImage.setVisibility(View.GONE);
		}
		// Runs after the adapter refresh so the list sizing works from the rows just rebuilt.
		DeviceUtil.setListViewHeightByChildren(this, answerList);
		mainScrollView.scrollTo(0, 0);
		onUpdateDone();
	}

	/**
	 * Always uses the light colour; refreshView's state-0 branch sets the theme-matched colour
	 * right after calling this.
	 */
	private void showSkipState() {
		this.skipTextLayout.setVisibility(View.VISIBLE);
		this.redoTextLayout.setVisibility(View.GONE);
		this.skipTextLayout.setBackgroundColor(this.getResources().getColor(
				R.color.after_redo_skip));
	}

	/**
	 * Used only in the right-answer and wrong-answer branches, so the main button leaves submit
	 * mode once an answer is recorded.
	 */
	final void setStateClickListener() {
		stateButtonLayout.setOnClickListener(new CommentClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry extras, because getExtras() is dereferenced directly.
		questionId = this.getIntent().getExtras().getInt("questionID");
		Log.d("questionID", questionId + "");

		new QuestionDao(this);
		fontSizeMode = ViewRegistry.getInstance().getTextSizeMode();
		question = MainApp.getInstance().questionManager
				.getQuestionById(questionId);
		// Finishes before setContentView, so for an unknown ID the screen closes without showing.
		if (question == null) {
			Logger.verbose("error", "ID not exist");
			finish();
			return;
		}

		themeMode = ViewRegistry.getInstance().getTheme();
		shareHelper = new ShareHelper(this);
		// Created only after the null check; getAlertDialog and onPointsChanged both rely on it
		// existing.
		answerDialogs = new EnumMap<AlertDialogType, PointsRefreshable>(
				AlertDialogType.class);
		// The frame video ad is set up and any playing one stopped before the layout is inflated.
		// refreshView and onResume show it again later.
		FrameVideoAd.init(this);
		FrameVideoAd.stopVideoAD();
		setContentView(R.layout.detailed_question);
		rootLayout = findViewById(R.id.main_layout_parent);
		selectText = (TextView) this.findViewById(R.id.select);
		redoTextLayout = this.findViewById(R.id.redo_text_layout);
		stateButtonLayout = this.findViewById(R.id.state_button_layout);
		answerList = (ListView) this.findViewById(R.id.anwsers);
		mainScrollView = (ScrollView) this.findViewById(R.id.main_layout_middle);
		contentText = (TextView) this.findViewById(R.id.content_text);
		typeText = (TextView) this.findViewById(R.id.type_text);
		difficultyText = (TextView) this
				.findViewById(R.id.difficuty_grade_text);
		currentValue = (TextView) this.findViewById(R.id.current_value);
		rightValue = (TextView) this.findViewById(R.id.right_value);
		wrongValue = (TextView) this.findViewById(R.id.wrong_value);
		shareValue = (TextView) this.findViewById(R.id.share_value);
		stateButtonText = (TextView) this.findViewById(R.id.state_button_text);
		collectionButtonImage = (ImageView) this
				.findViewById(R.id.collection_button_image);
		contentImage = (ImageView) this.findViewById(R.id.content_image);
		returnView = this.findViewById(R.id.return_view);
		shareHeader = this.findViewById(R.id.header_share);
		analysisButtonLayout = this.findViewById(R.id.analysis_button_layout);
		skipText = (TextView) this.findViewById(R.id.skip_text);
		typeText.setText(question.getType());

		redoTextLayout = this.findViewById(R.id.redo_text_layout);
		stateTopImage = (ImageView) this.findViewById(R.id.state_top_img);
		stateTopText = (TextView) this.findViewById(R.id.state_top_text);
		mainScrollView = (ScrollView) this.findViewById(R.id.main_layout_middle);

		skipTextLayout = this.findViewById(R.id.skip_text_layout);

		header = this.findViewById(R.id.header);

		skipImage = (ImageView) this.findViewById(R.id.skip_img);
		mainLayoutParent = this.findViewById(R.id.main_layout_parent);

		titleText = (TextView) this.findViewById(R.id.title_text);
		difficultyText.setText(question.getDifficulty());
		contentText.setText(question.getContent());

		difficultyText.setText("难度："
				+ question.getDifficulty());
		currentValue.setText("" + MainApp.getInstance().getPointsManager().getPoints());
		rightValue.setText("此题答对+"
				+ question.getCorrectScore());
		wrongValue.setText("答错"
				+ question.getWrongScore());
		shareValue.setText("分享一次+"
				+ question.getShareScore());

		// 滚动条置顶
		mainScrollView.scrollTo(0, 0);

		returnView.setOnClickListener(new DetailedQuestionCloseClickListener(
				this));

		analysisButtonLayout
				.setOnClickListener(new AnalysisButtonListener2(this));

		shareHeader.setOnClickListener(new QuestionClickListener(this));
		// At creation a cache miss shows a static loading bitmap. The refreshView call below swaps
		// it for the animated drawable.
		if (question.getImageUrl() != null
				&& !question.getImageUrl().equals("")) {
			Bitmap tempBitmap = MainApp.getInstance().imageManager
					.getImage(question.getImageUrl());
			if (tempBitmap != null) {
				contentImage.setImageBitmap(tempBitmap);
			} else {
				contentImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.loading_white));
			}
			contentImage.setVisibility(View.VISIBLE);
		} else {
			contentImage.setVisibility(View.GONE);
		}
		contentImage.setOnClickListener(new FullscreenPicListener(this));
		// The header gets a click listener only if the video SDK is already initialized when the
		// screen is created.
		if (VideoAds.isInitialized()) {
			header.setOnClickListener(new DetailVideoAdListener(this));
		}
		// Replaces the FullscreenPicListener set above, since a view keeps only its last click
		// listener.
		contentImage.setOnClickListener(new PicViewListener(this));

		// Must stay before refreshView below, which sets this image in its second pass.
		stateButtonImage = (ImageView) this.findViewById(R.id.state_button_image);
		answerAdapter = new AnswerListAdapter(question, this);
		answerList.setAdapter(answerAdapter);

		answerAdapter.setQuestion(question);
		answerAdapter.notifyDataSetChanged();
		DeviceUtil.setListViewHeightByChildren(this, answerList);
		answerList.setOnItemClickListener(new AnswerItemClickListener(this));
		collectionButtonImage.setOnClickListener(new CollectClickListener(this));

		applyFonts();
		// Theme colours are applied after the full refresh. Broadcasting the current theme reaches
		// this screen and any other registered mode listener.
		refreshView();
		ViewRegistry.getInstance().registerModeListener(this);
		ViewRegistry.getInstance().notifyModeListeners(
				ViewRegistry.getInstance().getTheme());

	}

	/**
	 * Creates the typeface from the asset on each call and applies it to the score labels, the
	 * main button text, the return text and the title.
	 */
	private void applyFonts() {
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/mini.ttf");
		typeText.setTypeface(face);
		difficultyText.setTypeface(face);
		rightValue.setTypeface(face);
		wrongValue.setTypeface(face);
		shareValue.setTypeface(face);
		stateButtonText.setTypeface(face);
		TextView returnText = (TextView) this.findViewById(R.id.setting_return);
		returnText.setTypeface(face);
		TextView titleText = (TextView) this.findViewById(R.id.title_text);
		titleText.setTypeface(face);

	}

	private void onSetup() {
	}

	/**
	 * Builds a fresh dialog when none is stored for the type or the stored one is not showing,
	 * stores it and returns it. The caller must show it. It returns null while a dialog of that
	 * type is showing, and for any unmatched type. The Dialog cast requires every stored value to
	 * be a Dialog.
	 */
	public PointsRefreshable getAlertDialog(AlertDialogType type) {
		PointsRefreshable dialog = answerDialogs.get(type);
		if (dialog == null || !((Dialog) dialog).isShowing()) {
			switch (type) {
			case answerAlertDialog:
				AnswerSelectionDialog3 answerDialog = new AnswerSelectionDialog3(
						this, this);
				answerDialogs.put(AlertDialogType.answerAlertDialog, answerDialog);

				return answerDialogs.get(AlertDialogType.answerAlertDialog);
			case analysisAlertDialog:
				AnalysisAlertDialog2 analysisDialog = new AnalysisAlertDialog2(
						this, this);
				answerDialogs.put(AlertDialogType.analysisAlertDialog,
						analysisDialog);

				return answerDialogs.get(AlertDialogType.analysisAlertDialog);
			case clearAnswerAlertDialog:
				ClearAnswerDialog clearAnswerDialog = new ClearAnswerDialog(
						this, this);
				answerDialogs.put(AlertDialogType.clearAnswerAlertDialog,
						clearAnswerDialog);

				return answerDialogs.get(AlertDialogType.clearAnswerAlertDialog);
			// The share-reward dialog is the only one built from the question record rather than
			// from this screen alone.
			case rewardAlertDialog:

				dialog = new ShareSuccessDialog(this, this.question);
				answerDialogs.put(AlertDialogType.rewardAlertDialog, dialog);

				return dialog;
			default:
				return null;
			}
		} else {
			// a dialog of this type is already showing
			return null;
		}
	}

	@Override
	public void onModeChanged(int mode) {
		this.themeMode = mode;
		if (mode == ViewRegistry.STYLE_LIGHT) {
			rootLayout.setBackgroundColor(this.getResources().getColor(
					R.color.background_day));
			typeText.setTextColor(Color.BLACK);
			difficultyText.setTextColor(Color.BLACK);
			selectText.setTextColor(Color.BLACK);
			skipText.setTextColor(Color.WHITE);
			this.header.setBackgroundResource(R.drawable.iq);

			stateButtonText.setTextColor(this.getResources().getColor(
					R.color.white));
			analysisButtonLayout.setBackgroundResource(R.drawable.analysis_layout);
			contentText.setTextColor(Color.BLACK);
		} else {

			analysisButtonLayout.setBackgroundResource(R.drawable.analysis_layout_dark);

			stateButtonText.setTextColor(this.getResources().getColor(
					R.color.white));
			typeText.setTextColor(this.getResources().getColor(
					R.color.dark_font));
			difficultyText.setTextColor(this.getResources().getColor(
					R.color.dark_font));
			selectText.setTextColor(this.getResources().getColor(
					R.color.dark_font));
			rootLayout.setBackgroundColor(this.getResources().getColor(
					R.color.dark));
			contentText.setTextColor(this.getResources().getColor(
					R.color.dark_font));
			skipText.setTextColor(this.getResources().getColor(R.color.white));
			this.header.setBackgroundResource(R.drawable.dark_iq);

		}
	}

	/**
	 * An image downloaded on a cache miss: the refresh finds it and replaces the loading animation.
	 */
	@Override
	public void onImageLoaded(int progress, String info) {
		refreshView();
	}

	/**
	 * Starts a new, unpooled thread for each call to run UrlOpenRunnable with the given URL.
	 */
	public void runInBackground(String url) {
		Thread thread = new Thread(new UrlOpenRunnable(this, url));
		thread.start();
	}

	@Override
	public void onCompleteEffect(boolean hasEffect) {
	}

	@Override
	public void onPointsChanged(int points) {
		Set<AlertDialogType> keys = answerDialogs.keySet();
		Iterator<AlertDialogType> iterator = keys.iterator();
		while (iterator.hasNext()) {
			PointsRefreshable dialog = answerDialogs.get(iterator.next());
			if (dialog != null) {
				dialog.refreshPoints();
			}
		}
		this.currentValue.setText("" + points);
	}

	@Override
	public void onQuestionChanged(int state) {

	}

	@Override
	public void onInterrupt() {
		Toast.makeText(
				this,
				String.format("视频播放未完成，不能获得%s", getString(R.string.name_for_points)),
				Toast.LENGTH_LONG).show();
		trackEvent("interrupt_video_ad");
	}

	@Override
	public void onImageLoadFailed(int restCount) {
	}

	@Override
	public void onComplete() {
		int bonus = GameState.getVideoReward();
		MainApp.getInstance().getPointsManager().addPoints(bonus);
		Toast.makeText(
				this,
				String.format("您通过观看视频获得了%d%s", bonus,
						getString(R.string.name_for_points)), Toast.LENGTH_LONG)
				.show();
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
		Toast.makeText(
				this,
				String.format("视频播放失败，不能获得%s",
						getString(R.string.name_for_points)), Toast.LENGTH_LONG)
				.show();
		trackEvent("fail_video_ad");
	}

	@Override
	public void onQuestionsLoadFailed() {

	}

	@Override
	public void onDataEmpty() {
	}

	/**
	 * Hides skip and shows redo with a theme-matched background. A fresh ClearAnswerClickListener2
	 * replaces any earlier redo listener on each call.
	 */
	public void showRedoState() {
		skipTextLayout.setVisibility(View.GONE);
		redoTextLayout.setVisibility(View.VISIBLE);
		if (themeMode == ViewRegistry.STYLE_LIGHT) {
			redoTextLayout.setBackgroundResource(R.drawable.redo_image);
		} else {
			redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
		}
		onUpdateDone();
		redoTextLayout.setOnClickListener(new ClearAnswerClickListener2(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(tag, "=======onDestroy======");
		AdBanner.clearBannerCache();
		MainApp.getInstance().valueManager.release();
		MainApp.getInstance().questionManager.onCurrentEnd();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MainApp.getInstance().startTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshView();
		FrameVideoAd.showFramelayoutVideoAd(this);
		MobclickAgent.onResume(this);
		VideoAds.setCallback(this);
		MainApp.getInstance().getPointsManager().setPointsListener(this);
		MainApp.getInstance().imageManager.setListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		MainApp.getInstance().getPointsManager().setContext(this);
		MainApp.getInstance().stopTimer();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

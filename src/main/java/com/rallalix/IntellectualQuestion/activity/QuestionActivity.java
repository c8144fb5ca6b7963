package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Ad.AdBanner;
import com.RalveRix.Logger;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.AnswerListAdapter;
import com.rallalix.IntellectualQuestion.FullscreenPicview;
import com.rallalix.IntellectualQuestion.ImageLoadListener;
import com.rallalix.IntellectualQuestion.ImageManager;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.ShareHelper;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.data.LevelStore;
import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.AnalysisDialog;
import com.rallalix.IntellectualQuestion.view.AnswerSelectionDialog;
import com.rallalix.IntellectualQuestion.view.ConfirmDialog;
import com.rallalix.IntellectualQuestion.view.LevelUpDialog;
import com.rallalix.IntellectualQuestion.view.LoadFailedDialog;
import com.rallalix.IntellectualQuestion.view.SkipQuestionDialog;
import com.rallalix.IntellectualQuestion.view.TextShiftButton;
import com.rallalix.puzzlezhentan.R;

import java.util.Date;

public class QuestionActivity extends InterAdActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ImageLoadListener,
		PointsListener {

	TextView titleText, returnText;
	View returnButton; // 返回按钮
	ImageView settingButton;
	ScrollView scrollView; // 滚动窗口
	TextView questionIndexText;
	TextView questionContentText;
	ImageView questionImage; // 图片
	ListView answerList; // -- 答案列表
	AnswerListAdapter answerAdapter;

	TextView currentPointsText;
	TextView correctRewardsText;
	TextView wrongPunishText;
	TextView shareRewardsText;

	Button preQuestionButton;
	Button nextQuestionButton;
	TextShiftButton submitButton, analyzeButton, shareButton, favoriteButton;
	LinearLayout adContainer;

	LoadingDialog loadingDialog;
	Typeface typeface;

	@Override
	public void onImageLoaded(int count, String url) {
		Log.i("image load callback ", url);
		Question q = getCurrentQuestion();
		if (q != null && q.getImageUrl() != null
				&& q.getImageUrl().equals(url)) {
			questionImage.setImageBitmap(ImageManager.getInstance()
					.getImage(url));
			questionImage.setVisibility(View.VISIBLE);
		}
	}

	public void sendStateToServer(String url) {
		new QuestionStateReportThread(this, url).start();
	}

	int pendingQuestionId;

	@Override
	public void onPointsChanged(int points) {
		currentPointsText.setText("当前" + this.getString(R.string.name_for_points)
				+ ":" + points);
	}

	@Override
	public void onQuestionChanged(int state) {

		if (pendingQuestionId != 0) {
			Question q = QuestionManager.getInstance().getQuestionById(
					pendingQuestionId);

			q.setAnswerState(3);
			q.setSkipDate(new Date());
			MainApp.getInstance().questionManager.saveQuestion(q);

			pendingQuestionId = 0;
		}
		hideLoading();
		refreshQuestion();
	}

	protected int getQuestionNumber() {
		return QuestionManager.getInstance().getCurrentProgress() + 1;
	}

	@Override
	public void onLoadProgress(int progress) {

	}

	@Override
	public void onDataEmpty() {
		hideLoading();
		new LoadFailedDialog(this, false).show();
	}

	@Override
	public void onImageLoadFailed(int score) {
		// -- should ignore
	}

	@Override
	public void onQuestionsLoaded() {
		// -- ignore
	}

	@Override
	public void onQuestionsLoadFailed() {
		// -- ignore
	}

	protected Question getCurrentQuestion() {
		return QuestionManager.getInstance().getCurrentQuestion();
	}

	public void initViews() {
		typeface = Typeface.createFromAsset(getAssets(), "fonts/mini.ttf");
		titleText = (TextView) findViewById(R.id.title);
		titleText.setTypeface(typeface);
		String levelName = LevelStore.getLevelName(this);
		titleText.setText(levelName);

		returnButton = findViewById(R.id.return_btn);
		returnButton.setOnClickListener(this);
		returnText = (TextView) findViewById(R.id.return_text);
		returnText.setTypeface(typeface);

		settingButton = (ImageView) findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.question_scroll_view);
		questionIndexText = (TextView) findViewById(R.id.question_index_text);
		questionIndexText.setTypeface(typeface);
		questionContentText = (TextView) findViewById(R.id.question_content_text);
		questionImage = (ImageView) findViewById(R.id.question_image);
		answerList = (ListView) findViewById(R.id.question_answer_list);
		answerList.setOnItemClickListener(this);

		currentPointsText = (TextView) findViewById(R.id.tip_bar_current_points);
		currentPointsText.setTypeface(typeface);
		correctRewardsText = (TextView) findViewById(R.id.tip_bar_correct_rewards);
		correctRewardsText.setTypeface(typeface);
		wrongPunishText = (TextView) findViewById(R.id.tip_bar_wrong_punish);
		wrongPunishText.setTypeface(typeface);
		shareRewardsText = (TextView) findViewById(R.id.tip_bar_share_rewards);
		shareRewardsText.setTypeface(typeface);

		preQuestionButton = (Button) findViewById(R.id.pre_question_button);
		preQuestionButton.setTypeface(typeface);
		preQuestionButton.setOnClickListener(this);
		nextQuestionButton = (Button) findViewById(R.id.next_question_button);
		nextQuestionButton.setTypeface(typeface);
		nextQuestionButton.setOnClickListener(this);

		submitButton = (TextShiftButton) findViewById(R.id.submit_button);
		submitButton.setTypeFace(typeface);
		submitButton.setOnClickListener(this);

		analyzeButton = (TextShiftButton) findViewById(R.id.analyze_button);
		analyzeButton.setTypeFace(typeface);
		analyzeButton.setOnClickListener(this);

		shareButton = (TextShiftButton) findViewById(R.id.share_button);
		shareButton.setTypeFace(typeface);
		shareButton.setOnClickListener(this);

		favoriteButton = (TextShiftButton) findViewById(R.id.favorite_button);
		favoriteButton.setTypeFace(typeface);
		favoriteButton.setOnClickListener(this);

		adContainer = (LinearLayout) findViewById(R.id.ad_container);
		if (AdFilter.getInstance().getBannerEnabled()
				|| !AdBanner.show(this, adContainer)) {
		} else {
			Logger.info("MainActivity", "create banner success");
			adContainer.setVisibility(View.VISIBLE);
		}
	}

	protected void refreshQuestion() {

		Question q = getCurrentQuestion();
		if (q == null) {
			this.finish();
			return;
		}
		if (QuestionManager.getInstance().getCurrentProgress() > QuestionManager
				.getInstance().getLastVisit()) {
			QuestionManager.getInstance().setLastVisit(
					QuestionManager.getInstance().getCurrentProgress());
		}
		String originalText = "第" + getQuestionNumber() + "题";
		SpannableString ss = new SpannableString(originalText);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 1,
				originalText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		questionIndexText.setText(ss);

		questionContentText.setText(q.getContent());

		if (q.getImageUrl() != null) {
			Bitmap image = ImageManager.getInstance().getImage(q.getImageUrl());
			if (image != null) {
				questionImage.setImageBitmap(image);
				questionImage.setVisibility(View.VISIBLE);
			} else {
				questionImage.setVisibility(View.GONE);
			}
		} else {
			questionImage.setVisibility(View.GONE);
		}
		questionImage.setOnClickListener(this);
		answerAdapter = new AnswerListAdapter(q, this);
		answerList.setAdapter(answerAdapter);
		answerAdapter.refreshViews();

		currentPointsText.setText("当前"
				+ this.getString(R.string.name_for_points) + ":"
				+ MainApp.getInstance().getPointsManager().getPoints());
		correctRewardsText.setText("此题答对+"
				+ this.getCurrentQuestion().getCorrectScore());
		wrongPunishText.setText("答错-"
				+ Math.abs(this.getCurrentQuestion().getWrongScore()));
		shareRewardsText.setText("分享一次+"
				+ this.getCurrentQuestion().getShareScore());

		if (QuestionManager.getInstance().hasPreviousQuestion() == false) {
			preQuestionButton.setVisibility(View.GONE);
		} else {
			preQuestionButton.setVisibility(View.VISIBLE);
		}

		if (q.getAnswerState() == 0) {
			nextQuestionButton.setText("跳过");
		} else {
			nextQuestionButton.setText("下一题");
		}

		if (q.getAnswerState() == 0 || q.getAnswerState() == 3) {
			submitButton.setText("提交答案");
			submitButton
					.setBackgroundResource(R.drawable.submit_btn_selector);
			submitButton.setTextColor(getResources().getColor(R.color.white));
		} else {
			if (q.getAnswerState() == 2) {
				submitButton.setText("答对了");
				submitButton.setBackgroundResource(R.drawable.correct_btn);
				submitButton.setTextColor(getResources().getColor(R.color.black));
			} else {
				submitButton.setText("答错了");
				submitButton.setBackgroundResource(R.drawable.wrong_btn);
				submitButton.setTextColor(getResources().getColor(R.color.black));
			}
		}

		if (q.getCollected() == 1) {// 若不在收藏中则显示加入收藏,以及反向操作
			favoriteButton.setBackgroundResource(R.drawable.favorite_btn_selector);
			favoriteButton.setText("取消收藏");
		}else{
			favoriteButton.setBackgroundResource(R.drawable.favorite_u_btn_selector);
			favoriteButton.setText("加入收藏");
		}

		scrollView.postDelayed(new ScrollToTopRunnable(this), 200);
	}

	public void toggleFavorite() {
		Question q = getCurrentQuestion();
		if (q.getCollected() == 0) {
			q.setCollected(1);
			q.setCollectDate(new Date());
			favoriteButton.setBackgroundResource(R.drawable.favorite_btn_selector);
			favoriteButton.setText("取消收藏");
			sendStateToServer(DeviceUtil.buildAnswerStatUrl(QuestionActivity.this, q.getId(),
					EventType.favorite, MainApp.getInstance().valueManager
							.getUserId()));
			Toast.makeText(QuestionActivity.this, "已收藏", Toast.LENGTH_SHORT)
					.show();
		} else {
			q.setCollected(0);
			favoriteButton.setBackgroundResource(R.drawable.favorite_u_btn_selector);
			Toast.makeText(QuestionActivity.this, "已取消收藏", Toast.LENGTH_SHORT)
					.show();
			favoriteButton.setText("加入收藏");
		}
		QuestionManager.getInstance().saveQuestion(q);
	}

	public void openAnalysis() {
		Question q = getCurrentQuestion();
		if (q.getAnalyzed() == 0) {
			AnalysisDialog d = new AnalysisDialog(QuestionActivity.this, q);
			d.setAnalysisListener(new AnalysisDialogListener(
					QuestionActivity.this, q, d));
			d.show();
		} else {
			Intent intent = new Intent(QuestionActivity.this,
					AnalysisActivity.class);
			intent.putExtra("udid", DeviceUtil
					.getDeviceId(QuestionActivity.this));
			intent.putExtra("puzzleid", q.getId());
			QuestionActivity.this.startActivity(intent);

			EventType eventType = EventType.defaultAnalysis;
			if (q.getAnswerState() == 2) {
				eventType = EventType.correctAnalysis;
			} else if (q.getAnswerState() == 1) {
				eventType = EventType.wrongAnalysis;
			}
			sendStateToServer(DeviceUtil.buildAnswerStatUrl(QuestionActivity.this,
					q.getId(), eventType,
					MainApp.getInstance().valueManager.getUserId()));
		}
	}

	public void submitAnswer() {
		Question q = getCurrentQuestion();
		if (q.getAnswerState() == 0 || q.getAnswerState() == 3) {
			if (q.getUserAnswer() == Question.NO_ANSWER) {
				new ConfirmDialog(QuestionActivity.this).show();
			} else {
				int rewards;
				if (q.getUserAnswer() == q.getCorrectIndex()) {
					q.setAnswerState(2);
					rewards = q.getCorrectScore();
					submitButton.setText("答对了");
					submitButton.setBackgroundResource(R.drawable.correct_btn);
					MainApp.getInstance().answerStats.addRight(1);
				} else {
					q.setAnswerState(1);
					rewards = q.getWrongScore();
					submitButton.setText("答错了");
					submitButton.setBackgroundResource(R.drawable.wrong_btn);
					MainApp.getInstance().answerStats.addWrong(1);
					q.setAnswerDate(new Date());
				}
				submitButton.setTextColor(getResources().getColor(R.color.black));
				MainApp.getInstance().questionManager.saveQuestion(q);
				MainApp.getInstance().getPointsManager().addPoints(rewards);
				nextQuestionButton.setText("下一题");

				if (q.getUserAnswer() == q.getCorrectIndex()
						&& LevelStore.selectLevel(QuestionActivity.this,
								MainApp.getInstance().answerStats
										.getCurrentLevelId()) != null) {
					String name = LevelStore
							.getLevelName(QuestionActivity.this);
					LevelUpDialog d = new LevelUpDialog(QuestionActivity.this,
							name);

					titleText.setText(name);
					d.show();

				} else {
					AnswerSelectionDialog d = new AnswerSelectionDialog(
							QuestionActivity.this, getCurrentQuestion(),
							isSkipEnabled());
					d.setHelpClickListener(new ResultDialogListener(
							QuestionActivity.this, q, d));
					d.setNextClickListener(new ResultDismissListener(
							QuestionActivity.this, d));
					d.show();
				}
			}
		}
	}

	protected void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}

	protected void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	protected boolean isSkipEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			this.finish();
			break;
		case R.id.setting_btn:
			Intent intent=new Intent(this,MySetting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.question_image:
			Intent intent2 = new Intent(this, FullscreenPicview.class);
			intent2.putExtra("url", getCurrentQuestion().getImageUrl());
			this.startActivity(intent2);
			break;

		case R.id.pre_question_button:
			QuestionManager.getInstance().moveToPrevious();
			break;
		case R.id.next_question_button:
			goNextQuestion();
			break;
		case R.id.submit_button:
			submitAnswer();
			break;
		case R.id.analyze_button:
			openAnalysis();
			break;
		case R.id.share_button:
			new ShareHelper(this).shareQuestion(getCurrentQuestion());
			break;
		case R.id.favorite_button:
			toggleFavorite();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Question q = getCurrentQuestion();
		if (q.getAnswerState() == 3 || q.getAnswerState() == 0) {
			q.setUserAnswer(position);
			answerAdapter.refreshViews();
			MainApp.getInstance().questionManager.saveQuestion(q);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		MainApp.getInstance().getPointsManager().addPointsListener(this);

		QuestionManager.getInstance().setListener(this);
		ImageManager.getInstance().setListener(this);
		refreshQuestion();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MainApp.getInstance().getPointsManager().init(this);
	}

	SkipQuestionDialog skipDialog;

	public void goNextQuestion() {
		Question q = getCurrentQuestion();
		if (q.getAnswerState() == 0) {

			if (skipDialog == null || !skipDialog.isShowing()) {
				skipDialog = new SkipQuestionDialog(this,
						getCurrentQuestion());
				skipDialog.setSkipListener(new SkipDialogListener(this, q));
				skipDialog.show();
			}
		} else {
			showLoading();
			QuestionManager.getInstance().startNextTask();
		}
	}
}

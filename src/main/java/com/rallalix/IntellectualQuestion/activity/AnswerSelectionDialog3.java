/*
 * Shows the result dialog after the player answers, and updates the question screen's state bar
 * for that result. onCreate only looks up views, reads the question's correct and wrong scores and
 * the balance, then registers with ViewRegistry and broadcasts the current theme. onModeChanged
 * does the rest: colours, texts, the shown score, the screen's state widgets and every click
 * listener. Because of that split, the dialog's content depends on the theme notification reaching
 * it, and onModeChanged must not run before onCreate has filled the view fields.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalveRix.video.VideoAds;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.rallalix.puzzlezhentan.R;

/**
 * Holds the question screen in view and passes itself to the listener classes it creates, so they
 * can reach both the dialog and the screen.
 */
class AnswerSelectionDialog3 extends BaseDialog implements ModeChangeListener, PointsRefreshable {
	final DetailedQuestionView view;
	private TextView hint;
	private TextView hintText;
	private View helpLayout;
	private ImageView freeAddImage;
	private TextView contentText;
	private Button videoAdButton;
	private TextView nextQuestion;
	private ImageView closeImage;
	private View parentLayout;
	/**
	 * rightScore and wrongScore are copied from the question in onCreate and are only used for the
	 * score text.
	 */
	private int rightScore = 0;
	private TextView contentText2;
	private int points = 0;
	private TextView currentScoreText;
	private TextView scoreText;
	private TextView helpText;
	private int wrongScore = 0;

	private View background;
	Activity activity;

	public AnswerSelectionDialog3(DetailedQuestionView questionView, Context context) {
		super(context, R.style.QuestionAlertDialog);
		this.view = questionView;
	}

	@Override
	public void refreshPoints() {
		points = MainApp.getInstance().getPointsManager().getPoints();
		currentScoreText.setText("" + points);
	}

	/**
	 * Runs again on each theme change. Each run redoes the texts, the analytics event and the
	 * screen's state bar, and replaces the click listeners.
	 */
	@Override
	public void onModeChanged(int mode) {
		// The next-question view is hidden in both themes; the colours set below for it are
		// applied while it stays hidden.
		nextQuestion.setVisibility(View.GONE);
		if (mode == ViewRegistry.STYLE_LIGHT) {
			background.setBackgroundColor(Color.WHITE);
			nextQuestion.setBackgroundColor(Color.WHITE);
			closeImage.setImageDrawable(this.view.getResources().getDrawable(R.drawable.close));
			hintText.setTextColor(Color.BLACK);
			helpText.setTextColor(Color.WHITE);
			contentText.setTextColor(Color.BLACK);
			contentText2.setTextColor(Color.BLACK);
			nextQuestion.setTextColor(Color.BLACK);
			nextQuestion.setBackgroundColor(Color.WHITE);
		} else {
			background.setBackgroundColor(this.view.getResources().getColor(R.color.button));
			closeImage.setImageDrawable(this.view.getResources().getDrawable(R.drawable.d_button_back));
			helpText.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
			hintText.setTextColor(this.view.getResources().getColor(R.color.d_big_head));
			contentText.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
			contentText2.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
			nextQuestion.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
			nextQuestion.setBackgroundColor(this.view.getResources().getColor(R.color.button));
		}
		contentText.setText("智力值");
		contentText2.setText("当前智力值");
		currentScoreText.setText("" + points);
		videoAdButton.setText(String.format("看视频+%d", GameState.getVideoReward()));
		// The result shown comes from comparing the user's answer with the correct index, not from
		// the answer state. For example, answer 2 with correct index 2 shows the correct text and
		// "+" before rightScore, while a mismatch shows wrongScore as stored, with no "+".
		if (this.view.question.getUserAnswer() == this.view.question.getCorrectIndex()) {
			hintText.setText("恭喜，答对了！");
			scoreText.setText("+" + rightScore);
			helpText.setText("炫耀一下");
			hint.setText("观看15秒视频立即增加" + GameState.getVideoReward() + this.view.getString(R.string.name_for_points) + "!");
			MobclickAgent.onEvent(this.view, "rightCount");
		} else if (this.view.question.getUserAnswer() != this.view.question.getCorrectIndex()) {
			hintText.setText("啊哦，答错了!");
			scoreText.setText("" + wrongScore);
			helpText.setText("求助好友");
			MobclickAgent.onEvent(this.view, "wrongCount");
		} else {
			Logger.debug(this.view.tag, "Answer对话框#出错了");
		}
		// The state bar on the question screen is updated only for answer state 2 or 1; for other
		// states it is left as it was, though the dialog texts above are still set.
		if (this.view.question.getAnswerState() == 2) {
			videoAdButton.setVisibility(View.GONE);
			this.view.stateTopImage.setVisibility(View.VISIBLE);
			// Light and dark modes pick different drawables and colours for the same widgets.
			if (mode == ViewRegistry.STYLE_LIGHT) {
				this.view.stateButtonLayout.setBackgroundColor(this.view.getResources().getColor(R.color.incomment));
				this.view.redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				this.view.stateTopImage.setImageResource(R.drawable.correct);
				this.view.stateTopText.setTextColor(this.view.getResources().getColor(R.color.green_text));
			} else {
				this.view.stateButtonLayout.setBackgroundColor(this.view.getResources().getColor(R.color.dark_incomment));
				this.view.redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
				this.view.stateTopImage.setImageResource(R.drawable.d_right);
				this.view.stateTopText.setTextColor(this.view.getResources().getColor(R.color.dark_testfriend_button));
			}
			this.view.stateButtonText.setText("参与讨论");
			// showRedoState, setStateClickListener and onUpdateDone run in the same order in both
			// result branches.
			this.view.showRedoState();
			// Once an answer is recorded, the main button opens the comments.
			this.view.setStateClickListener();
			this.view.stateButtonImage.setImageResource(R.drawable.incomment);
			this.view.stateTopText.setText("答对了");
			this.view.onUpdateDone();
		} else if (this.view.question.getAnswerState() == 1) {
			if (VideoAds.isInitialized()) {
				this.hint.setText(String.format("观看视频立即增加%d%s!", GameState.getVideoReward(), this.view.getString(R.string.name_for_points)));
			}
			this.view.stateTopImage.setVisibility(View.VISIBLE);
			if (mode == ViewRegistry.STYLE_LIGHT) {
				this.view.stateButtonLayout.setBackgroundColor(this.view.getResources().getColor(R.color.incomment));
				this.view.stateTopImage.setImageResource(R.drawable.wrong);
				this.view.redoTextLayout.setBackgroundResource(R.drawable.redo_image);
				this.view.stateTopText.setTextColor(this.view.getResources().getColor(R.color.wrong));
			} else {
				this.view.stateButtonLayout.setBackgroundColor(this.view.getResources().getColor(R.color.dark_incomment));
				this.view.redoTextLayout.setBackgroundResource(R.drawable.redo_image_dark);
				this.view.stateTopImage.setImageResource(R.drawable.d_wrong);
				this.view.stateTopText.setTextColor(this.view.getResources().getColor(R.color.dark_wrong));
			}
			this.view.stateButtonText.setText("参与讨论");
			this.view.showRedoState();
			this.view.setStateClickListener();
			this.view.stateButtonImage.setImageResource(R.drawable.incomment);
			this.view.stateTopText.setText("答错了");
			this.view.onUpdateDone();
		}
		// Visibility of the offer-wall image and the video button follows the points manager and
		// VideoAds, and each listener is given this dialog so it can reach the screen.
		if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) this.freeAddImage.setVisibility(View.GONE);
		this.freeAddImage.setOnClickListener(new PointsWallClickListener(this));
		this.helpLayout.setOnClickListener(new ShareClickListener(this));
		if (!VideoAds.isInitialized()) this.videoAdButton.setVisibility(View.GONE);
		this.videoAdButton.setOnClickListener(new VideoAdClickListener2(this));
		this.closeImage.setOnClickListener(new AnswerCloseListener(this));
	}

	/**
	 * Only views and numbers are set up here; see onModeChanged for the content.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Typeface mFace = Typeface.createFromAsset(view.getAssets(),"fonts/mini.ttf");
		setContentView(R.layout.answer_selection_alert_layout);
		this.hint = findViewById(R.id.hint);
		this.freeAddImage = findViewById(R.id.free_add);
		this.contentText = findViewById(R.id.content_text);
		this.contentText2 = findViewById(R.id.content_text2);
		this.scoreText = findViewById(R.id.score);
		this.currentScoreText = findViewById(R.id.current_score);
		this.helpLayout = findViewById(R.id.help_layout);
		this.helpText = findViewById(R.id.help_text);
		this.videoAdButton = findViewById(R.id.video_ad_button);
		this.hintText = findViewById(R.id.hint_text);
		this.nextQuestion = findViewById(R.id.next_question);
		this.closeImage = findViewById(R.id.close_image);
		this.parentLayout = findViewById(R.id.parent_layout);
		this.background = findViewById(R.id.d1);
		this.rightScore = this.view.question.getCorrectScore();
		this.wrongScore = this.view.question.getWrongScore();
		Log.i("回答对话框", "id：" + this.view.question.getId() + " 答对：" + this.view.question.getCorrectScore() + " 答错：" + this.view.question.getWrongScore());
		// The balance is read once here; refreshPoints updates it later.
		this.points = MainApp.getInstance().getPointsManager().getPoints();
		this.hint.setTypeface(mFace);
		this.helpText.setTypeface(mFace);
		this.hintText.setTypeface(mFace);
		this.videoAdButton.setTypeface(mFace);
		this.nextQuestion.setTypeface(mFace);
		setCancelable(false);
		// Registered last, after every field that onModeChanged reads has been set.
		ViewRegistry.getInstance().registerModeListener(this);
		ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
	}
}

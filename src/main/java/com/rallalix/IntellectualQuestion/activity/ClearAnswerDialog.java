/*
 * Confirms a redo of an answered question. onCreate binds the views, shows the cost (the
 * question's correct score) and the current points, and joins theme updates. It also hides the
 * points-wall image or the video button when that source is off. One click handler covers every
 * control: the image opens the points wall, the video button plays a rewarded video, and the
 * confirm button runs redo.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.reward.QuestionState;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.RalveRix.video.VideoAds;
import com.rallalix.puzzlezhentan.R;

/**
 * 重做对话框 of DetailedQuestionView: redoing costs the question's correct score and sets it back to
 * unanswered; the video and the points wall earn more points.
 */
class ClearAnswerDialog extends BaseDialog implements ModeChangeListener,
        PointsRefreshable, View.OnClickListener {

    /**
     * Views found in onCreate. They stay null until the dialog is first shown, so refreshPoints
     * and onModeChanged must not run before then.
     */
    private TextView contentText;
    // 提示内容
    private TextView hintText;
    private TextView valueText;
    private View background;
    private TextView intelValueText;
    private ImageView closeImage;
    private Button ensureButton;
    private Button videoAdButton;
    private ImageView freeAddImage;

    /**
     * The question screen that owns this dialog; it supplies the question, resources, assets and
     * event calls.
     */
    final DetailedQuestionView view;

    public ClearAnswerDialog(DetailedQuestionView view, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.view = view;
    }

    @Override
    public void refreshPoints() {
        intelValueText.setText("" + MainApp.getInstance().getPointsManager().getPoints());
    }

    @Override
    public void onModeChanged(int mode) {
        // Light mode uses a white background, black text and the plain close icon. Any other mode
        // value gets the dark colours and back icon from resources.
        if (mode == ViewRegistry.STYLE_LIGHT) {
            background.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(view.getResources().getDrawable(R.drawable.close));
            hintText.setTextColor(Color.BLACK);
            contentText.setTextColor(Color.BLACK);
            valueText.setTextColor(Color.BLACK);
            ensureButton.setTextColor(Color.WHITE);
        } else {
            background.setBackgroundColor(view.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(view.getResources().getDrawable(R.drawable.d_button_back));
            hintText.setTextColor(view.getResources().getColor(R.color.d_big_head));
            contentText.setTextColor(view.getResources().getColor(R.color.d_small_head));
            valueText.setTextColor(view.getResources().getColor(R.color.d_small_head));
            ensureButton.setTextColor(view.getResources().getColor(R.color.d_small_head));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded from assets on each onCreate and applied to the hint, confirm and video texts
        // below.
        Typeface typeface = Typeface.createFromAsset(view.getAssets(), "fonts/mini.ttf");
        this.setContentView(R.layout.clear_answer_selection_alert_layout);
        background = findViewById(R.id.d1);
        freeAddImage = (ImageView) findViewById(R.id.free_add);
        valueText = (TextView) findViewById(R.id.value_text);
        hintText = (TextView) findViewById(R.id.hint_text);
        contentText = (TextView) findViewById(R.id.content_text);
        ensureButton = (Button) findViewById(R.id.ensure_button);
        videoAdButton = (Button) findViewById(R.id.video_ad_button);
        closeImage = (ImageView) findViewById(R.id.close_image);
        intelValueText = (TextView) findViewById(R.id.intel_value);
        //取出重做所消耗的智力值
        ((TextView) findViewById(R.id.clearValue)).setText("" + view.question.getCorrectScore());
        refreshPoints();
        ensureButton.setText("确认重做");
        MobclickAgent.onEvent(view, "redoCount");
        // The notify call passes the current theme to every registered listener, this one
        // included, so the views just found are styled at once.
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
        hintText.setTypeface(typeface);
        ensureButton.setTypeface(typeface);
        videoAdButton.setTypeface(typeface);
        // %s takes whatever getVideoReward returns; a reward of 20 gives the label 看视频+20.
        videoAdButton.setText(String.format("看视频+%s", GameState.getVideoReward()));
        setCanceledOnTouchOutside(true);
        // Each extra points source is hidden on its own, so the dialog can show neither, one or
        // both.
        if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) {
            freeAddImage.setVisibility(View.GONE);
        }
        if (!VideoAds.isInitialized()) {
            videoAdButton.setVisibility(View.GONE);
        }
        freeAddImage.setOnClickListener(this);
        ensureButton.setOnClickListener(this);
        videoAdButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == freeAddImage) {
            // 进入积分墙
            MainApp.getInstance().getPointsManager().showOfferWall(view);
            MobclickAgent.onEvent(view, "redoWall");
        } else if (v == videoAdButton) {
            // 看视频加智力值
            GameState.setAdsEnabled(true);
            // Sets the shared game state to redo before the video is requested and shown. This
            // dialog stays open meanwhile.
            GameState.setCurrentState(QuestionState.redo);
            view.trackEvent("click_video_ad");
            VideoAds.requestVideo(view);
            VideoAds.showVideo(view);
        } else if (v == ensureButton) {
            redo();
        } else {
            // Every listener in onCreate points here, so this branch is the close image.
            dismiss();
        }
    }

    /**
     * With too few points the shortage dialog replaces this one; otherwise the answer's count is
     * taken back, the question is saved unanswered and redone, and the cost is charged.
     */
    private void redo() {
        // Dismissed first on both paths, so the shortage dialog never stacks on top of this one.
        dismiss();
        // Points may reach exactly zero. With 30 points and a cost of 30 the difference is 0 and
        // the redo goes ahead; with 29 points it is -1 and the shortage dialog opens.
        if (MainApp.getInstance().getPointsManager().getPoints() - view.question.getCorrectScore() < 0) {
            new InsufficientPointsDialog(view, view.question).show();
            return;
        }
        // 将本地答题统计-1
        if (view.question.getAnswerState() == 1) {
            MainApp.getInstance().answerStats.addWrong(-1);
        } else if (view.question.getAnswerState() == 2) {
            MainApp.getInstance().answerStats.addRight(-1);
        }
        // State 3 is the same value SkipAlertDialog writes for a skipped question.
        view.question.setAnswerState(3);
        view.question.setFavorite(true);
        view.question.setSkipCount(1);
        // With the answer cleared, AnswerSubmitClickListener refuses a submit until a new answer
        // is chosen.
        view.question.setUserAnswer(Question.NO_ANSWER);
        // Saved and redrawn before the charge; the cost is deducted last, as a negative amount
        // passed to addPoints.
        MainApp.getInstance().questionManager.saveQuestion(view.question);
        view.refreshView();
        MainApp.getInstance().getPointsManager().addPoints(-view.question.getCorrectScore());
    }
}

/*
 * Builds the redo dialog. It shows what a redo costs, taken from the current question's correct
 * score, beside the user's current points, and offers confirm, offer wall, video ad and close.
 * onCreate binds the views, fills in cost and points, logs a redoCount event and registers with
 * ViewRegistry. It then applies the theme through onModeChanged before setting fonts, the video
 * label and the listeners. RedoConfirmClickListener performs the actual redo and charge, and
 * refreshPoints updates the shown total.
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
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.RalveRix.video.VideoAds;
import com.rallalix.puzzlezhentan.R;

/**
 * 重做对话框
 */
class RedoAnswerDialog extends BaseDialog implements ModeChangeListener,
        PointsRefreshable {

    private TextView contentText;
    // 提示内容
    private TextView hintText;
    private TextView clearValueText;
    private TextView valueText;
    private View parentLayout;
    private View background;
    private TextView intelValueText;
    private ImageView closeImage;
    private Button ensureButton;
    private Button videoAdButton;
    private ImageView freeAddImage;

    /**
     * Package-private so the redo listener classes can reach the current question, the answer
     * adapter and refreshQuestion through the dialog.
     */
    final MainActivity mainActivity;

    public RedoAnswerDialog(MainActivity mainActivity, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.mainActivity = mainActivity;
    }

    @Override
    public void refreshPoints() {
        // Only the displayed total changes; the cost line keeps the value set in onCreate.
        int score = MainApp.getInstance().getPointsManager().getPoints();
        intelValueText.setText("" + score);
    }

    /**
     * Only colors and the close image change here, so the texts and listeners set in onCreate
     * survive theme changes. It must not run before onCreate binds the views.
     */
    @Override
    public void onModeChanged(int mode) {
        if (mode == ViewRegistry.STYLE_LIGHT) {
            background.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.close));
            hintText.setTextColor(Color.BLACK);
            contentText.setTextColor(Color.BLACK);
            valueText.setTextColor(Color.BLACK);
            ensureButton.setTextColor(Color.WHITE);

        } else {
            background.setBackgroundColor(mainActivity.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.d_button_back));
            hintText.setTextColor(mainActivity.getResources().getColor(R.color.d_big_head));
            contentText.setTextColor(mainActivity.getResources().getColor(
                    R.color.d_small_head));
            valueText.setTextColor(mainActivity.getResources().getColor(
                    R.color.d_small_head));
            ensureButton.setTextColor(mainActivity.getResources().getColor(
                    R.color.d_small_head));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/mini.ttf");
        this.setContentView(R.layout.clear_answer_selection_alert_layout);
        parentLayout = findViewById(R.id.parent_layout);
        background = findViewById(R.id.d1);
        freeAddImage = (ImageView) findViewById(R.id.free_add);
        valueText = (TextView) findViewById(R.id.value_text);
        hintText = (TextView) findViewById(R.id.hint_text);
        contentText = (TextView) findViewById(R.id.content_text);
        ensureButton = (Button) findViewById(R.id.ensure_button);
        videoAdButton = (Button) findViewById(R.id.video_ad_button);
        closeImage = (ImageView) findViewById(R.id.close_image);
        clearValueText = (TextView) findViewById(R.id.clearValue);
        intelValueText = (TextView) findViewById(R.id.intel_value);
        //取出重做所消耗的智力值
        int clearValue = mainActivity.currentQuestion.getCorrectScore();
        // The cost is the question's correct score, for example 10. RedoConfirmClickListener reads
        // and charges that same amount separately, so both follow the question's value at the
        // time.
        clearValueText.setText("" + clearValue);
        // 显示用户智力
        int intelValue = MainApp.getInstance().getPointsManager().getPoints();
        intelValueText.setText("" + intelValue);

        // 确认重做按钮
        ensureButton.setText("确认重做");
        // This event fires each time the dialog is created, whether or not the user goes on to
        // redo.
        MobclickAgent.onEvent(mainActivity, "redoCount");
        //注册模式更改监听
        ViewRegistry.getInstance().registerModeListener(this);
        // The theme is applied after all views are bound, because onModeChanged touches background,
        // the texts and the buttons.
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());

        hintText.setTypeface(typeface);
        ensureButton.setTypeface(typeface);
        videoAdButton.setTypeface(typeface);
        // The theme pass never touches the video button, so setting its label after that pass
        // loses nothing.
        videoAdButton.setText(String.format("看视频+%s", GameState
                .getVideoReward()));

        setCanceledOnTouchOutside(true);
        // The offer-wall listener is attached next regardless, but a GONE view takes no taps.
        if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) {
            freeAddImage.setVisibility(View.GONE);
        }
        // 进入积分墙
        freeAddImage.setOnClickListener(new RedoWallClickListener(this));
        // 重做
        ensureButton.setOnClickListener(new RedoConfirmClickListener(this));

        // 看视频加智力值
        if (!VideoAds.isInitialized())
            videoAdButton.setVisibility(View.GONE);
        // The listener is attached even when the button was just hidden because the video SDK is
        // not initialized.
        videoAdButton.setOnClickListener(new RedoVideoAdClickListener(this));

        // Closing only dismisses the dialog, charging nothing and leaving the answer state
        // unchanged.
        closeImage.setOnClickListener(new RedoDismissClickListener(this));

    }
}

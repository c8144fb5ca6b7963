/*
 * Shows a themed prompt dialog with a hint, content text, an ensure button and a close image, and
 * both buttons only dismiss it. onCreate binds the views, sets the font, shows the ensure button
 * and hides the go-shopping button, then wires both listeners. It then registers with ViewRegistry
 * and triggers a theme notification, which reaches onModeChanged to color the body, texts, ensure
 * button and close image. onModeChanged changes only colors and images, so the texts come from the
 * layout unless a caller sets the public hintText.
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

import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.puzzlezhentan.R;

/**
 * 去积分墙对话框
 */
class GoShoppingDialog extends BaseDialog implements
        ModeChangeListener {
    private TextView contentText;
    // 提示内容
    public TextView hintText;
    /**
     * Both layouts are bound in onCreate, but only bodyLayout is recolored by theme changes.
     */
    protected View parentLayout;
    protected View bodyLayout;
    private ImageView closeImage;
    private Button ensureButton;
    /**
     * Bound but hidden in onCreate, and given no listener.
     */
    private Button goShoppingButton;

    final MainActivity mainActivity;

    public GoShoppingDialog(MainActivity mainActivity,
                            Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.mainActivity = mainActivity;
    }

    /**
     * Requires onCreate to have run, since every view used here is bound there.
     */
    @Override
    public void onModeChanged(int mode) {
        if (mode == ViewRegistry.STYLE_LIGHT) {
            bodyLayout.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.close));
            ensureButton.setBackgroundColor(mainActivity
                    .getResources().getColor(R.color.helplayout));
            hintText.setTextColor(Color.BLACK);
            contentText.setTextColor(Color.BLACK);
            // Light mode resets the content background to transparent so the dark-mode fill
            // doesn't remain after switching back.
            contentText.setBackgroundColor(Color.TRANSPARENT);

        } else {
            bodyLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.d_button_back));
            ensureButton.setBackgroundColor(mainActivity
                    .getResources().getColor(R.color.dark_testfriend_button));
            hintText.setTextColor(mainActivity.getResources().getColor(R.color.d_big_head));
            contentText.setTextColor(mainActivity.getResources().getColor(
                    R.color.d_small_head));
            contentText.setBackgroundColor(mainActivity.getResources().getColor(R.color.button));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/mini.ttf");
        this.setContentView(R.layout.dialog_answer_selection_alert_layout);

        // ~~~ 初始绑定页面上的 View 对象
        parentLayout = findViewById(R.id.parent_layout);
        bodyLayout = findViewById(R.id.d2);
        hintText = (TextView) findViewById(R.id.hint_text);
        contentText = (TextView) findViewById(R.id.content_text);
        ensureButton = (Button) findViewById(R.id.ensure_button);
        goShoppingButton = (Button) findViewById(R.id.gotoshopping_button);
        closeImage = (ImageView) findViewById(R.id.close_image);
        hintText.setTypeface(typeface);
        contentText.setTypeface(typeface);
        ensureButton.setTypeface(typeface);

        setCanceledOnTouchOutside(true);
        ensureButton.setVisibility(View.VISIBLE);
        // Only the ensure button is shown, so this dialog offers no route to the wall itself.
        goShoppingButton.setVisibility(View.GONE);
        ensureButton.setOnClickListener(new GoShoppingEnsureClickListener(this));
        // 关闭按钮
        closeImage.setOnClickListener(new GoShoppingCloseClickListener(this));

        // 让对话框对所有模式变化敏感
        ViewRegistry.getInstance().registerModeListener(
                this);

        // Called last, after registration and after every view exists, because the notification
        // runs onModeChanged, which touches bodyLayout, the texts, the ensure button and the close
        // image.
        ViewRegistry.getInstance().notifyModeListeners(
                ViewRegistry.getInstance().getTheme());

    }

}

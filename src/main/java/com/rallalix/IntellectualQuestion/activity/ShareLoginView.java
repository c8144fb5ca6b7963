/*
 * Share and login screen for one puzzle. onCreate reads the puzzle's fields from the intent extras
 * into a Question and registers with ViewRegistry for theme changes. It then gets a Umeng social
 * service and wires the buttons: the return button to CloseClickListener, and both platform
 * buttons plus the back text to one shared ShareMediaClickListener. fetchPlatformInfo and doOauth
 * are called by those listeners and pass Umeng listeners that hold this activity. onModeChanged
 * recolours the screen for the light style or any other mode.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

public class ShareLoginView extends InterAdActivity implements
		ModeChangeListener {
	private static final String LOG_TAG = "ShareLoginView";

	private View loginParent;
	private View loginContent;
	private ImageButton returnButton;
	private Button qzoneButton;
	private Button tencentButton;
	private TextView backText;
	private UMSocialService socialService;
	private TextView choseText;
	public static final String KEY_PUZZLE_COMMENT = "puzzlecommend";
	public static final String KEY_PUZZLE_IMAGE_URL = "puzzleimageurl";
	public static final String KEY_PUZZLE_COMMENT_COUNT = "puzzle_comment_count";
	public static final String KEY_PUZZLE_ID_ALIAS = "puzzleid";

	/**
	 * Holds the same string as KEY_PUZZLE_ID_ALIAS, so both keys name one extra.
	 */
	public static final String KEY_PUZZLE_ID = "puzzleid";
	public static final String KEY_PUZZLE_NAME = "puzzlename";
	public static final String KEY_PUZZLE_TIME = "puzzletime";
	public static final String KEY_PUZZLE_TEXT = "puzzletext";
	Question puzzleInfo = new Question();
	int setting;

	/**
	 * The platform info result goes to ShareDataListener, which is bound to this activity.
	 */
	final void fetchPlatformInfo(SHARE_MEDIA target) {
		this.socialService.getPlatformInfo(this, target,
				new ShareDataListener(this));

	}

	/**
	 * The OAuth result goes to ShareAuthListener, which is bound to this activity.
	 */
	final void doOauth(SHARE_MEDIA target) {
		this.socialService.doOauthVerify(this, target, new ShareAuthListener(
				this));
	}

	/**
	 * The bundle must not be null. A missing int extra reads as 0 and a missing string as null.
	 * Each key fills the Question field set on its line; for example, the comment key fills the
	 * tip and the time key fills the category.
	 */
	public Question readPuzzleExtras(Bundle bundle) {
		Log.e(LOG_TAG,
				"bundle.getString(PUZZLE_COMMEND)="
						+ bundle.getString(KEY_PUZZLE_COMMENT));
		Log.e(LOG_TAG,
				"bundle.getString(PUZZLE_IMAHE_URL)="
						+ bundle.getString(KEY_PUZZLE_IMAGE_URL));

		setting = bundle.getInt("setting");
		puzzleInfo.setTip(bundle.getString(KEY_PUZZLE_COMMENT));
		puzzleInfo.setImageUrl(bundle.getString(KEY_PUZZLE_IMAGE_URL));
		puzzleInfo.setLevel(bundle.getInt(KEY_PUZZLE_COMMENT_COUNT));
		puzzleInfo.setId(bundle.getInt(KEY_PUZZLE_ID_ALIAS));
		puzzleInfo.setType(bundle.getString(KEY_PUZZLE_NAME));
		puzzleInfo.setCategory(bundle.getString(KEY_PUZZLE_TIME));
		puzzleInfo.setContent(bundle.getString(KEY_PUZZLE_TEXT));
		// Returns the same puzzleInfo instance it changed, so the assignment in onCreate keeps
		// that object.
		return puzzleInfo;
	}

	@Override
	public void onModeChanged(int newMode) {

		// Only STYLE_LIGHT gets the day background and black text. Every other mode gets the dark
		// background and white text.
		if (newMode == ViewRegistry.STYLE_LIGHT) {
			this.loginParent.setBackgroundColor(this.getResources().getColor(
					R.color.background_day));
			this.choseText.setTextColor(Color.BLACK);
			this.tencentButton.setTextColor(Color.BLACK);
			this.qzoneButton.setTextColor(Color.BLACK);
		} else {
			this.loginParent.setBackgroundColor(this.getResources().getColor(
					R.color.dark));
			this.choseText.setTextColor(Color.WHITE);
			this.tencentButton.setTextColor(Color.WHITE);
			this.qzoneButton.setTextColor(Color.WHITE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_login);
		ViewRegistry.getInstance().registerModeListener(this);
		// getExtras returns null when the launching intent has no extras, so callers must always
		// supply them.
		this.puzzleInfo = this.readPuzzleExtras(this.getIntent().getExtras());// 方法赋值数据
		this.loginParent = this.findViewById(R.id.login_parent);
		this.choseText = (TextView) this.findViewById(R.id.login_chose);
		this.loginContent = this.findViewById(R.id.login_content);
		this.returnButton = (ImageButton) this.findViewById(R.id.login_return);
		this.qzoneButton = (Button) this.findViewById(R.id.login_qzone);
		this.tencentButton = (Button) this.findViewById(R.id.login_tencent);
		this.backText = (TextView) this.findViewById(R.id.login_back_txt);
		this.socialService = UMServiceFactory
				.getUMSocialService("com.rallalix.IntellectQuestion");
		this.returnButton.setOnClickListener(new CloseClickListener(this));
		// A single listener instance handles three views, so it must tell them apart by the
		// clicked view.
		ShareMediaClickListener mediaClickListener = new ShareMediaClickListener(
				this);
		this.qzoneButton.setOnClickListener(mediaClickListener);
		this.tencentButton.setOnClickListener(mediaClickListener);
		this.backText.setOnClickListener(mediaClickListener);
		// Applies the current theme once, after every view it touches has been found.
		this.onModeChanged(ViewRegistry.getInstance().getTheme());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_share_login_view, menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

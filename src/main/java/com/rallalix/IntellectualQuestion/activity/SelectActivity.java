/*
 * Main category menu. onCreate first starts the update check, online config and a StartupManager
 * with config and alert listeners, then lists the categories without the first entry. Tapping a
 * row opens QuestionListActivity with that category's label as the "class" extra. A separate hot
 * item and the setting image have their own click listeners. Sign-in runs on every resume, and
 * points changes refresh the reward dialog when one exists.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.RalveRix.Ad.AdBanner;
import com.RalveRix.Ad.InterstitialAdManager;
import com.RalveRix.server.StartupManager;
import com.RalveRix.video.VideoAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.SignInManager;
import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.model.Option;
import com.rallalix.IntellectualQuestion.view.RewardDialog;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;

public class SelectActivity extends InterAdActivity implements
		AdapterView.OnItemClickListener, PointsListener {
	View hotItem;
	ListView classListView;
	Typeface fontTypeface;
	ArrayList<Option> classList;
	ImageView settingImage;
	InterstitialAdManager adManager = InterstitialAdManager.getInstance();
	RewardDialog rewardDialog;
	private StartupManager serverClient;
	/**
	 * Runs from onResume, so sign-in is tried each time the screen comes back.
	 */
	private void loadUserConfig() {
		SignInManager signInManager = new SignInManager(this);
		signInManager.signIn(new DelayedAlertCallback(this));
	}

	private void initServices() {
		UmengUpdateAgent.update(this);//启动umeng提供的应用更新下载
		MobclickAgent.updateOnlineConfig(this);
		this.serverClient = new StartupManager(this, this
				.getResources().getString(R.string.app_name_en),"all");
		this.serverClient
				.setCallback(new SelectConfigListener(this));
		this.serverClient.setListener(new SelectAlertEventListener(this));
	}

	@Override
	public void onPointsChanged(int points) {
		// The dialog can be null, so a points change before any dialog is set is ignored.
		if (rewardDialog != null) {
			rewardDialog.refreshPoints();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Service setup needs no views, so it runs before the layout is inflated.
		this.initServices();
		this.setContentView(R.layout.activity_select);
		ListView listView = (ListView) this
				.findViewById(R.id.question_class_list);
		this.classList = QuestionManager.getInstance().getCategories();
		// The same list backs the adapter and onItemClick, so removing the first entry keeps click
		// positions matched to the rows shown.
		this.classList.remove(0);
		listView.setAdapter(new ClassListAdapter(this, this.classList));
		listView.setDivider(null);
		listView.setDividerHeight(7);
		listView.setOnItemClickListener(this);
		listView.setVerticalScrollBarEnabled(false);

		this.fontTypeface = Typeface.createFromAsset(this.getAssets(),
				"fonts/mini.ttf");
		this.hotItem = this.findViewById(R.id.hot_item);
		this.hotItem.setOnClickListener(new RecommendClickListener(this));
		TextView hotTextView = (TextView) this.hotItem
				.findViewById(R.id.class_name);
		// Only the hot item's label gets the custom asset font here.
		hotTextView.setTypeface(this.fontTypeface);
		this.settingImage = (ImageView) this.findViewById(R.id.setting_image);
		this.settingImage.setOnClickListener(new SettingClickListener(this));
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the banner cache, interstitial, points manager and video ads when the screen is
		// destroyed.
		AdBanner.clearBannerCache();
		this.adManager.removeInterstitial();
		MainApp.getInstance().getPointsManager().release();
		VideoAds.destroyVideo(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
		intent.setClass(this, QuestionListActivity.class);
		// QuestionListActivity reads this extra in onCreate and passes it to setCurrentCategory.
		intent.putExtra("class", this.classList.get(position).getLabel());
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
		this.loadUserConfig();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads points and subscribes to changes each time the activity starts.
		MainApp.getInstance().getPointsManager().load(this);
		MainApp.getInstance().getPointsManager().addPointsListener(this);
	}
}

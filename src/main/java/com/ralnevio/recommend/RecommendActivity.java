/*
 * Hosts the recommend home screen. onCreate gathers publisher, placement and version strings from
 * the launching intent or the app manifest, sets up logging, binds the ad service, watches package
 * changes and starts the home page request behind a loading dialog. A successful response builds
 * the page into MainRecommendView; a network failure or parse error instead shows a refresh view
 * whose callback, refreshData, repeats the request. The handler, receiver and service connection
 * work on the activity's package-private fields, so progress and install updates reach the same
 * fragments.
 */
package com.ralnevio.recommend;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.ralnevio.ads.AdRequest;
import com.ralnevio.engine.AdService;
import com.ralnevio.engine.EngineConstants;
import com.ralnevio.engine.SdkInitializer;
import com.ralnevio.exception.PBException;
import com.ralnevio.listener.AdListener;
import com.ralnevio.recommend.gsonobjects.RecommendHomePage;
import com.ralnevio.recommend.request.PageRequest;
import com.ralnevio.recommend.request.RecommendHomePageRequest;
import com.ralnevio.recommend.util.RecommendLogic;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.recommend.util.VolleyRequestQueue;
import com.ralnevio.recommend.view.MainRecommendView;
import com.ralnevio.recommend.view.RefreshView.RefreshDataListener;
import com.ralnevio.util.AppInitializer;
import com.ralnevio.util.PBLog;
import com.ralnevio.util.StatLogger;
import com.ralnevio.v4.volley.ErrorListener;
import com.ralnevio.v4.volley.Listener;
import com.ralnevio.v4.volley.VolleyError;
import com.ralnevio.v4.api.ApiUrls;
import com.ralnevio.v4.registry.ActivityRegistry;

import org.json.JSONObject;

public class RecommendActivity extends FragmentActivity implements AdListener,
		RefreshDataListener, ErrorListener,
		Listener<JSONObject> {
	/**
	 * Session ID from the last parsed home page; being static, it is shared by every instance and
	 * outlives this activity.
	 */
	private static String sSID = "";
	private AdListener mListener;
	MainRecommendView mRecommendView;
	private ProgressDialog mDialog = null;
	Messenger mService = null;
	/**
	 * Set in onDestroy so late network callbacks still close the dialog but leave the view, log
	 * and listener alone.
	 */
	private boolean mIsClose = false;
	private StatLogger mLogUtil;
	private String mPublisherID = null;
	private String mPlacementID = null;
	private String mAppVersion = null;
	private Handler mHandler = new MainActivityHandler(this);
	private BroadcastReceiver mReceiver = new PackageChangeReceiver(this);
	/**
	 * Must come after mHandler: field initializers run in declaration order, so the handler
	 * already exists when it is wrapped here.
	 */
	Messenger mMessenger = new Messenger(mHandler);
	private ServiceConnection mConnection = new MainServiceConnection(this);

	/**
	 * Manifest fallback: reads the publisher ID from meta-data and the version name from package
	 * info, each set to an empty string if its lookup throws, as it does when the app has no
	 * meta-data bundle.
	 */
	private void getAppInfo(Context c) {
		try {
			ApplicationInfo appInfo = c.getPackageManager()
					.getApplicationInfo(c.getPackageName(),
							PackageManager.GET_META_DATA);
			mPublisherID = appInfo.metaData.getString("chance_publisherid");
		} catch (Exception e) {
			mPublisherID = "";
		}

		try {
			PackageManager manager = c.getPackageManager();
			PackageInfo info = manager.getPackageInfo(c.getPackageName(), 0);
			mAppVersion = info.versionName;
		} catch (Exception e) {
			mAppVersion = "";
		}
	}

	/**
	 * Builds the home page GET with this activity as both success and error listener and queues it
	 * on the shared Volley queue.
	 */
	private void getHomePageRequest() {
		PBLog.i("getHomePageRequest");
		RecommendHomePageRequest request = new RecommendHomePageRequest(this);
		AdRequest getRequest = new AdRequest();
		getRequest.setSourceFrom(7);
		getRequest.setAdType(3);
		getRequest.setPublisherID(mPublisherID);
		getRequest.setAppVersion(mAppVersion);
		getRequest.getGetMethodUrl(this);
		PageRequest get = request.genGetRequest(ApiUrls.HOME + "?sf=7", this, this);
		// This tag must match the one passed to cancelAll in onDestroy, or pending requests would
		// outlive the activity.
		get.setTag("http://m.recommend.example/api/index/");
		get.setContext(getApplicationContext());
		VolleyRequestQueue.getInstance(getApplicationContext()).add(get);

	}

	/**
	 * Returns a fixed ID string while sSID is null or empty, that is before any page has set it or
	 * when the page gave none.
	 */
	public static String getSID() {
		return TextUtils.isEmpty(sSID) ? "a6e53d36-a620-4aae-a1c0-644a843af12a" : sSID;
	}

	private void registerPackageReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: data URI, so without this scheme the filter would
		// match none of them.
		intentFilter.addDataScheme("package");
		registerReceiver(mReceiver, intentFilter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1001 carries a package name and progress, which every fragment copies into its
		// app list; a missing progress extra counts as 0.
		if (requestCode == 1000) {
			if (resultCode == 1001) {
				if (data != null) {
					for (int i = 0; i < mRecommendView.getFragmentList().size(); i++) {
						((CustomFragment) mRecommendView.getFragmentList().get(
								i)).updataProgressToAppList(data
								.getStringExtra("packageName"), data.getIntExtra(
								"progress", 0));
					}
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mRecommendView != null) {
			mRecommendView.resetByChangeOrientation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(android.R.style.Theme_NoTitleBar);
		ActivityRegistry.getInstance().register(this);
		AppInitializer.init(this, "");
		SdkInitializer sdkMgr = SdkInitializer.init(this, new RecommendLogic()
				.getMainHandler());
		sdkMgr.setListener(this);
		Intent intent = getIntent();
		// Intent extras take priority; each missing one becomes an empty string.
		mPublisherID = intent.getStringExtra("publisherID");
		if (mPublisherID == null) {
			mPublisherID = "";
		}
		mPlacementID = intent.getStringExtra("placementID");
		if (mPlacementID == null) {
			mPlacementID = "";
		}
		mAppVersion = intent.getStringExtra("appversion");
		if (mAppVersion == null) {
			mAppVersion = "";
		}

		// The manifest is read only when the intent gave no publisher ID, and getAppInfo then also
		// overwrites mAppVersion from package info.
		if (TextUtils.isEmpty(mPublisherID)) {
			getAppInfo(this);
		}

		// The exception is caught at once, so a missing publisher ID only prints a stack trace and
		// setup continues.
		try {
			if (TextUtils.isEmpty(mPublisherID)) {
				throw new PBException(2011,
						"Context or publisherID is null.");
			}
		} catch (PBException exp) {
			exp.printStackTrace();
		}
		mRecommendView = new MainRecommendView(this);
		setContentView(mRecommendView);
		// The activity becomes its own listener, so listener calls reach its empty callbacks
		// unless setAdListener later replaces it.
		setAdListener(this);
		// RecommendBaseActivity later takes its logger IDs from RecommendUtils getters.
		RecommendUtils.init(mPublisherID, mAppVersion, mPlacementID);
		mLogUtil = StatLogger.getInstance(getApplicationContext());
		mLogUtil.init(mPublisherID, mAppVersion, mPlacementID);

		Intent serviceIntent = new Intent(this, AdService.class);
		bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

		registerPackageReceiver();
		// onResponse and onErrorResponse close the dialog, and onDestroy closes it if neither has
		// run.
		mDialog = RecommendUtils.showLoadingDialog(mDialog, this);
		getHomePageRequest();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsClose = true;
		if (mListener != null) {
			mListener.onDismissScreen();
		}
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		if (mLogUtil != null) {
			mLogUtil.release();
		}
		RecommendUtils.closeDialog(mDialog);
		// Drops home page requests still queued under the tag set in getHomePageRequest.
		VolleyRequestQueue.getInstance(getApplicationContext()).cancelAll("http://m.recommend.example/api/index/");
	}

	@Override
	public void onDismissScreen() {

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is closed even after onDestroy; only the view, log and listener work is
		// skipped once mIsClose is set.
		mDialog = RecommendUtils.closeDialog(mDialog);
		if (!mIsClose) {
			error.printStackTrace();
			if (mRecommendView != null) {
				// The refresh view gets this activity as listener, so it can retry through
				// refreshData.
				mRecommendView.showRefreshView();
				mRecommendView.getRefreshView().updateVisibility(true);
				mRecommendView.getRefreshView().setRefreshDataListener(this);
			}
			if (mLogUtil != null) {
				mLogUtil.logError(2001,
						error.getMessage(),
						RecommendUtils.genRecommendDetailAdInfor(null));
			}
			if (mListener != null) {
				mListener.onFailedToReceiveAd(new PBException(
						2001, "data error"));
			}

		}

	}

	@Override
	public void onFailedToReceiveAd(PBException e) {

	}

	@Override
	public void onPause() {

		super.onPause();
		// mService is null before the connection completes or after a disconnect; no notice is
		// sent then, but the connection is still unbound.
		if (mService != null) {
			// notify the ad service before unbinding
			Message msg = Message.obtain(null, -1);
			msg.replyTo = mMessenger;
			Bundle data = new Bundle();
			data.putInt("client_version", EngineConstants.clientVersion);
			data.putString("sdk_version", "5.2.7");

			msg.setData(data);
			try {
				mService.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		unbindService(mConnection);

	}

	@Override
	public void onPresentScreen() {

	}

	@Override
	public void onReceiveAd() {

	}

	@Override
	public void onResponse(JSONObject response) {
		PBLog.i("onResponse");
		mDialog = RecommendUtils.closeDialog(mDialog);
		if (!mIsClose) {
			try {
				// Parsing happens in the constructor; an exception here or in view init is handled
				// like a failed request but logged with code 2002 instead of 2001.
				RecommendHomePage page = new RecommendHomePage(response);
				if (mListener != null) {
					// onReceiveAd fires once parsing succeeds, before the view is built;
					// onPresentScreen fires only after init returns.
					mListener.onReceiveAd();
				}
				if (page != null) {
					sSID = page.getSID();
					if (mRecommendView != null) {
						mRecommendView.init(page);
						if (mListener != null) {
							mListener.onPresentScreen();
						}

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				if (mRecommendView != null) {
					mRecommendView.showRefreshView();
					mRecommendView.getRefreshView().updateVisibility(true);
					mRecommendView.getRefreshView().setRefreshDataListener(this);
				}
				if (mListener != null) {
					mListener.onFailedToReceiveAd(new PBException(
							2002, "data error"));
				}
				if (mLogUtil != null) {
					mLogUtil.logError(2002,
							"data error",
							RecommendUtils.genRecommendDetailAdInfor(null));
				}
			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		Intent serviceIntent = new Intent(this, AdService.class);
		bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void refreshData() {
		mDialog = RecommendUtils.showLoadingDialog(mDialog, this);
		getHomePageRequest();

	}

	/**
	 * Replaces the listener set in onCreate; null turns off every listener call, since each is
	 * null-checked.
	 */
	public void setAdListener(AdListener adListener) {
		this.mListener = adListener;
	}

}

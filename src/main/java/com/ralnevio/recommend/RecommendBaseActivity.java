/*
 * Base for recommend screens that binds the ad service and listens for package changes between
 * onCreate and onDestroy. Progress messages from the service go through BaseProgressHandler to
 * mProgressListener, so a subclass receives them by setting a DownloadProgressUpdateListener. It
 * also builds a frame that stacks a caller's main view under a RefreshView, and offers error and
 * present logging through StatLogger.
 */
package com.ralnevio.recommend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralnevio.engine.AdService;
import com.ralnevio.engine.EngineConstants;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.recommend.view.RefreshView;
import com.ralnevio.util.PBLog;
import com.ralnevio.util.StatLogger;

public class RecommendBaseActivity extends Activity {

	Messenger mService = null;
	private Handler mHandler = new BaseProgressHandler(this);
	private BroadcastReceiver mReceiver = new BasePackageReceiver(this);
	/**
	 * Must come after mHandler, because field initializers run in order and this Messenger wraps
	 * the handler.
	 */
	Messenger mMessenger = new Messenger(mHandler);
	private ServiceConnection mConnection = new BaseServiceConnection(this);
	private StatLogger mLogUtil;
	private RefreshView mRefreshView;
	InstallStatusUpdateListener mStatusListener;
	/**
	 * Read by BaseProgressHandler on each progress message; while it is null, updates are dropped.
	 */
	DownloadProgressUpdateListener mProgressListener;

	private void registerPackageReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		intentFilter.addDataScheme("package");
		registerReceiver(mReceiver, intentFilter);

	}

	public RefreshView getRefreshView() {
		return mRefreshView;
	}

	/**
	 * Returns a new full-size FrameLayout with mainView and a RefreshView added after it, so the
	 * RefreshView draws on top; getRefreshView returns null until this runs, and each call
	 * replaces the stored view.
	 */
	public FrameLayout initFrameView(Context context, View mainView) {
		FrameLayout frameView = new FrameLayout(context);
		FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		frameView.setLayoutParams(llParams);
		frameView.addView(mainView);
		mRefreshView = new RefreshView(context);
		RelativeLayout.LayoutParams rllayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		rllayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		mRefreshView.setLayoutParams(rllayout);
		frameView.addView(mRefreshView);
		return frameView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(android.R.style.Theme_NoTitleBar);
		mLogUtil = StatLogger.getInstance(getApplicationContext());
		mLogUtil.init(RecommendUtils.getPublisherID(),
				RecommendUtils.getAppVersion(), RecommendUtils.getPlaceID());
		Intent serviceIntent = new Intent(this, AdService.class);
		// Once bound, the connection registers mMessenger with the service, so progress messages
		// start only after that asynchronous step.
		bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
		registerPackageReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mService is null if the service never connected or has disconnected; the notice is then
		// skipped, but unbinding and receiver cleanup still run.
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
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			// Cleared after unregistering so the guard above skips it on any later call.
			mReceiver = null;
		}
		if (mLogUtil != null) {
			mLogUtil.release();
		}

	}

	/**
	 * Logs the code and message with ad info generated from null; does nothing if onCreate has not
	 * yet created the logger.
	 */
	public void sendDisplayError(int errorCode, String msg) {
		PBLog.i("COCO RecommendBaseActivity sendDisplayError");
		if (mLogUtil != null) {
			mLogUtil.logError(errorCode, msg,
					RecommendUtils.genRecommendDetailAdInfor(null));
		}

	}

	/**
	 * Records a present event with an empty third argument; like sendDisplayError it does nothing
	 * before onCreate.
	 */
	public void sendPresentLog(int errorCode, String msg) {
		PBLog.i("COCO RecommendBaseActivity sendPresentLog");
		if (mLogUtil != null) {
			mLogUtil.logPresent(errorCode, msg, "");
		}
	}

	public void setInstallStatusUpdateListener(
			InstallStatusUpdateListener installlistener) {
		this.mStatusListener = installlistener;
	}

	public void setProgressUpdateListener(
			DownloadProgressUpdateListener progresslistener) {
		this.mProgressListener = progresslistener;
	}
}

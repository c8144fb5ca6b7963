/*
 * Static, process-wide ad configuration. init probes the classpath for each optional ad SDK with
 * Class.forName, records which ones are present, and registers the broadcast receivers some of
 * them need on the application context. The banner and interstitial classes read these flags, and
 * the ids set through the setters, to decide which SDK to touch. Ids must therefore be set before
 * the views or controllers that use them are created. release undoes the MIS receiver registration
 * and finalizes the mmad instance.
 */
package com.RalveRix.Ad;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import cn.android.vip.feng.ui.DevInstance;

public class AdConfig {
	private static String mogoId;
	private static boolean adsMogoAvailable = false;
	private static boolean bannerReady = false;
	private static boolean zmediaAvailable=false;
	private static boolean adReceiverAvailable=false;
	private static boolean baiduAvailable=false;
	private static boolean mmadAvailable=false;
	private static String mmadUid;
	private static String mmadKey;
	private static String azAppKey;
	private static String baiduAdPlaceId;
	private static String baiduAppId;
	private static BroadcastReceiver adReceiver;
	private static BroadcastReceiver downloadReceiver;
	private static boolean mogoReceiverEnabled=false;
	private static boolean mainReceiverEnabled=false;
	private static BroadcastReceiver mainReceiver;
	public static String getMogoId() {
		return mogoId;
	}

	/**
	 * Each probe sits in its own try block, so a missing SDK only leaves its flag false and the
	 * following probes still run. Must be called after setMmadUidAndKey: when the mmad SDK is
	 * present and the uid is still null, the method logs and returns without initializing it.
	 */
	public static void init(Context ctx) {
		// the MainReceiver check only runs when AdsMogo is present
		try {
			Class
					.forName("com.adsmogo.adview.AdsMogoLayout");
			// Both AdsMogo flags are set before MainReceiver is looked up. A missing MainReceiver
			// therefore still leaves AdsMogo marked available, with mainReceiverEnabled false and
			// nothing registered.
			adsMogoAvailable = true;
			mogoReceiverEnabled=true;
			Class.forName("com.android.mis.MainReceiver");
			mainReceiverEnabled=true;
			mainReceiver=new MainMisReceiver();
			IntentFilter pkgFilter = new IntentFilter();
			pkgFilter.addAction("android.intent.action.PACKAGE_ADDED");
			pkgFilter.addAction("android.intent.action.PACKAGE_REMOVED");
			// The package scheme is needed for PACKAGE_ADDED and PACKAGE_REMOVED broadcasts to
			// match. The other actions carry no data, so they go in a separate filter registered
			// to the same receiver.
			pkgFilter.addDataScheme("package");
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.USER_PRESENT");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			// Registration goes through the application context, and release unregisters through
			// the same application context.
			ctx.getApplicationContext().registerReceiver(mainReceiver,pkgFilter);
			ctx.getApplicationContext().registerReceiver(mainReceiver,filter);
		}catch (Exception e) {
			
		}
		try {
			Class.forName("com.zmedia.cn.adview.BannerAdView");
			
			zmediaAvailable = true;
		}catch (Exception e) {
			
		}
		
		try{
			Class.forName("cn.android.vip.feng.ui.DevInstance");
			mmadAvailable=true;
		}catch(Exception e)
		{
			
		}
		try{
			Class.forName("com.fw.bn.AdReceiver");
			adReceiverAvailable=true;
			adReceiver = new AdFwReceiver();
			IntentFilter pkgFilter = new IntentFilter();
			pkgFilter.addAction("android.intent.action.PACKAGE_ADDED");
			pkgFilter.addDataScheme("package");
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			ctx.getApplicationContext().registerReceiver(adReceiver,pkgFilter);
			ctx.getApplicationContext().registerReceiver(adReceiver,filter);
		}
		catch(Exception e)
		{
			
		}
		try{
			Class.forName("com.baidu.appx.BDBannerAd");
			baiduAvailable=true;
			downloadReceiver=new DownloadCompleteReceiver();
			IntentFilter pkgFilter = new IntentFilter();
			pkgFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			pkgFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addDataScheme("package");
			ctx.getApplicationContext().registerReceiver(downloadReceiver,pkgFilter);
			ctx.getApplicationContext().registerReceiver(downloadReceiver,filter);
		}
		catch(Exception e)
		{
			
		}
		if(isMmadAvailable())
		{
			if(mmadUid==null)
			{
				Log.e("AdManager","initialize mmad before uid has been set!");
				return;
			}
			DevInstance inst=DevInstance.getInstance();
			inst.initialize(ctx, mmadUid, mmadKey);
			inst.setDownProgressStyle(0);
			inst.setTestMode(false);
			inst.setScoreRemind(false);
		}
		
		
	}

	/**
	 * Unregisters the MIS receiver only when init registered it, since unregistering an
	 * unregistered receiver throws IllegalArgumentException.
	 */
	public static void release(Context ctx)
	{
		if(isMmadAvailable())
		{
			DevInstance.getInstance().finalize(ctx);
		}
		if(mainReceiverEnabled){
			ctx.getApplicationContext().unregisterReceiver(mainReceiver);
		}
	}
	
	public static void setAzAppKey(String key)
	{
		azAppKey=key;
	}
	
	public static String getAzAppKey()
	{
		return azAppKey;
	}
	
	/**
	 * Read by init, so set these before calling it; loadBanner also checks the uid before loading
	 * mmad ads.
	 */
	public static void setMmadUidAndKey(String uid,String key)
	{
		mmadUid=uid;
		mmadKey=key;
	}
	
	public static String getMmadUid()
	{
		return mmadUid;
	}
	
	public static String getMmadKey()
	{
		return mmadKey;
	}
	
	public static void setMogoId(String mogoId) {
		AdConfig.mogoId = mogoId;
	}

	public static boolean isAdsMogoAvailable() {
		return adsMogoAvailable;
	}

	public static boolean isBannerReady() {
		return bannerReady;
	}
	public static boolean isMmadAvailable()
	{
		return mmadAvailable;
	}
	public static boolean isZmediaAvailable()
	{
		return zmediaAvailable;
	}
	public static boolean isBaiduAvailable()
	{
		return baiduAvailable;
	}
	public static boolean isMogoReceiverEnabled()
	{
		return mogoReceiverEnabled;
	}
	public static boolean isAdReceiverAvailable()
	{
		return adReceiverAvailable;
	}
	public static void setBaiduAdPlaceId(String id)
	{
		baiduAdPlaceId=id;
	}
	public static void setBaiduAppId(String id)
	{
		baiduAppId=id;
	}
	public static String getBaiduAdPlaceId()
	{
		return baiduAdPlaceId;
	}
	public static String getBaiduAppId()
	{
		return baiduAppId;
	}
}

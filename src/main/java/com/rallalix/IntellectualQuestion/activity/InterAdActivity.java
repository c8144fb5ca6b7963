/*
 * Base activity for screens that host interstitial ads and the app-wide timer: the timer stops
 * while a screen is started and starts again on pause. Each start also asks the interstitial
 * manager to show an ad. A shown ad records its time and is reported.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;
import com.rallalix.IntellectualQuestion.ads.InterstitialListener;

public abstract class InterAdActivity extends Activity implements
        InterstitialListener {
    @Override
    public void onAdShown() {
        // The saved show time is taken from the system clock when the ad appears.
        InterstitialAds.saveLastShowTime(this, System.currentTimeMillis());
        InterstitialAds.reportInterstitialShown(this);
    }

    @Override
    public void onAdClosed() {
        
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().startTimer();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MainApp.getInstance().getPointsManager().setContext(this);
        InterstitialAds.getInstance().showInterstitial(this,this);
        if (MainApp.getInstance().initialized) {
            InterstitialAds.getInstance().showIfIntervalElapsed(this, false,
                    "background_comeback");
        }
        MainApp.getInstance().stopTimer();
    }

    /** A closed screen no longer follows theme or points changes. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewRegistry.getInstance().unregister(this);
        MainApp.getInstance().getPointsManager().removePointsListener(this);
    }

    
}

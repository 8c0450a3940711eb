package com.tortatix.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.szyz.tl100c.vivo.R;
import com.tortatix.Constants;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

/**
 * Splash screen that finishes itself when the ad ends or none is available.
 */
public class SplashAdActivity extends Activity {
    private final static String TAG = "InsertMgr";
    public boolean canJump = false;
    private VivoSplashAd mSplashAd ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_splash_view);
        loadSplashAd();
    }

    private void loadSplashAd() {
        String posId = "YOUR_SPLASH_POSITION_ID";
//        Builer for building a SplashAdParams
        SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
//        If you don't need the app's title,app's subtitle and the orientation of the SplashAd,
//        you don't use these Settings

//        设置超时时间 单位为毫秒
        builder.setFetchTimeout(Constants.SPLASH_AD_TIME);
//        Setter method sets the title of the app on the vertical view splash ad.
        builder.setAppTitle(Constants.APP_TITLE);
//        Setter method sets the subtitle of the app on the vertical view splash ad.
        builder.setAppDesc(Constants.APP_DESC);
//        Setter method sets the orientation of the SplashAd.
        builder.setSplashOrientation(1);


//        Create the splash ad instance. New SplashAdListener on it.
        mSplashAd = new VivoSplashAd(this, mSplashAdListener, builder.build());
//        Fetch the SplashAd
        mSplashAd.loadAd();
        // Taken after loadAd, so onADPresent logs the ms from the request to display.
        start = System.currentTimeMillis();
    }
    private long start;
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "广告消失");
            next();
        }


        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "没有广告：" + adError.getErrorMsg());
            // Closes the ad first, then finishes the activity at once with no canJump check.
            if (mSplashAd != null) {
                mSplashAd.close();
            }

            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "广告展示成功");
            long time =  System.currentTimeMillis();
            Log.e("mSplashAd",""+(time-start));
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "广告被点击");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // An ad that ended while paused left canJump true: go on now.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }
    
    /**
     * The first call only sets canJump; the activity finishes on the second call, or at any call
     * once canJump is already true.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
    }

}

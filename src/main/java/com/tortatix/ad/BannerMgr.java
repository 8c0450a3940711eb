/*
 * Places a vivo banner ad in a full-width strip pinned to the bottom of the game activity and
 * shows or hides it on request. The constructor builds the container, shares it and its layout
 * through AppActivity's adContainer and static adLP, creates the first banner and leaves it
 * hidden. The listener destroys the banner and nulls mBannerAd when it fails or is closed, and
 * ShowBanner builds a new one in that case before making the container visible.
 */
package com.tortatix.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import org.cocos2dx.javascript.AppActivity;

public class BannerMgr {

    private final static String TAG = "bannerView";
    private AppActivity mainActivity;

    private VivoBannerAd mBannerAd;
    // 横幅广告回调
    private IAdListener mBannerAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG,"onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG,"onAdFailed"+vivoAdError);
            // Clearing the reference is what makes the next ShowBanner build a new banner rather
            // than show the destroyed one.
            if(mBannerAd != null){
                mBannerAd.destroy();
                mBannerAd = null;
            }
        }

        @Override
        public void onAdReady() {
            Log.e(TAG,"onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG,"onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.e(TAG,"onAdClosed");
            if(mBannerAd != null) {
                mBannerAd.destroy();
                mBannerAd = null;
            }
        }
    };

    public BannerMgr(AppActivity mActivity){
        mainActivity = mActivity;
        mainActivity.adContainer = new FrameLayout(mActivity);
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Converts 56 dp to pixels rounded to the nearest whole pixel; for example, density 3.0
        // gives (int)(168 + 0.5) = 168 px, and density 1.5 gives (int)(84 + 0.5) = 84 px.
        int pixelHeight = (int) (56 * density + 0.5f);
        AppActivity.adLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,pixelHeight);
        AppActivity.adLP.gravity = Gravity.BOTTOM;
        mActivity.addContentView(mainActivity.adContainer, AppActivity.adLP);
        mBannerAd =  new VivoBannerAd(mActivity, getBuilder().build(), mBannerAdListener);
        View v = mBannerAd.getAdView();
        if (v != null) {
            mainActivity.adContainer.addView(v);
        }
        // The strip starts hidden, so nothing appears until ShowBanner; INVISIBLE keeps its space
        // in the layout.
        mainActivity.adContainer.setVisibility(View.INVISIBLE);
    }

    private BannerAdParams.Builder getBuilder(){
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(30);//设置刷新时间
        return builder;
    }

    public void ShowBanner() {
        Log.e(TAG,"显示banner");
        if (mBannerAd == null) {
            // Removes the destroyed banner's view before adding the new one, so the container
            // holds at most one ad view; if getAdView returns null the container is left empty but
            // is still made visible.
            mainActivity.adContainer.removeAllViews();
            mBannerAd = new VivoBannerAd(mainActivity,getBuilder().build(), mBannerAdListener);
            View v = mBannerAd.getAdView();
            if (v != null) {
                mainActivity.adContainer.addView(v);
            }
        }
        mainActivity.adContainer.setVisibility(View.VISIBLE);
    }
    public void HideBanner() {
        Log.e(TAG,"隐藏banner");
        mainActivity.adContainer.setVisibility(View.INVISIBLE);
    }
}

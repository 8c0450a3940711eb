/*
 * Requests a vivo interstitial ad on demand and shows it as soon as the SDK reports it ready. Each
 * showInsertAd call builds fresh parameters and a new ad object, replaces mInsertAd and starts
 * loading. The listener's onAdReady then calls showAd on whatever mInsertAd holds at that moment.
 * Failures, clicks and closes are only logged, so callers get no result back.
 */
package com.tortatix.ad;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

import org.cocos2dx.javascript.AppActivity;

public class InsertMgr {
    private final static String TAG = "InsertMgr";

    private VivoInterstitialAd mInsertAd;
    private AppActivity mActivity;
    /**
     * Field initializers, including the listener declared further down, run before this body, so
     * mInsertAdListener is already set before the first showInsertAd call.
     */
    public InsertMgr(AppActivity mActivity){
        this.mActivity = mActivity;
    }
    public void showInsertAd(){
        String posId = "YOUR_INTERSTITIAL_POSITION_ID";//插屏广告代码位
//        Builder for building a AdParams
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posId);
        InterstitialAdParams adParams = builder.build();
//        Create an interstitial ad instance. It shows itself once ready.

        mInsertAd = new VivoInterstitialAd(mActivity, adParams,
                mInsertAdListener);

//        广告加载
          mInsertAd.load();
    }
    // 插屏广告请求回调
    private IAdListener mInsertAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            VOpenLog.i(TAG, "广告展示成功");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            VOpenLog.i(TAG, "广告加载失败: " + vivoAdError.getErrorMsg());
        }

        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");
            // This reads the field, not the ad that raised the event, so a newer showInsertAd call
            // made before this fires decides which ad is shown.
            if (mInsertAd != null) {
                mInsertAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            VOpenLog.i(TAG, "广告被点击");
        }

        @Override
        public void onAdClosed() {
            VOpenLog.i(TAG, "广告关闭");
        }
    };
}

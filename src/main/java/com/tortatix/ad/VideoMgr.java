/*
 * Plays a vivo rewarded video and reports the outcome to the callback given to playVideo as a JSON
 * object holding one integer "result". playVideo stores the callback, resets both retry counters
 * and calls loadVideoAd, which replaces mVideoAd and starts loading; onAdLoad then shows the ad.
 * The reported results are 1 for a close after completion, 0 for an early close, 2 for a load
 * failure, 4 for requests that are too frequent and 5 for a network error. A playback error or a
 * request limit first triggers a reload, and a second one of the same kind reports 3 or 6.
 */
package com.tortatix.ad;

import android.util.Log;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoMgr {
    private final static String TAG = "VideoMgr";
    /**
     * Cleared by each playVideo, so every request gets one reload per kind of error.
     */
    private int videoLimitTime;
    private int videoErrorTime;
    /**
     * Set only by playVideo and read by every reporting path, so playVideo has to run before any
     * load whose result should be delivered; a new playVideo redirects any pending result to the
     * new callback.
     */
    ValueCallback<JSONObject> callback ;

    private VivoVideoAd mVideoAd;
    private AppActivity mActivity;
    public VideoMgr(AppActivity mActivity){
        this.mActivity = mActivity;
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void playVideo(final ValueCallback<JSONObject> callback_){
        this.callback = callback_;
        videoLimitTime = 0;
        videoErrorTime = 0;
        loadVideoAd();
    }

    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.v(TAG, "广告请求成功");
            // Shows whichever ad loadVideoAd stored last, which is the one whose load just
            // succeeded unless another load was started in between.
            if(mVideoAd != null){
                mVideoAd.showAd(mActivity);
            }else{
                Log.v(TAG, "本地没有广告");
            }
        }

        @Override
        public void onAdFailed(String reason) {
            Log.v(TAG, "广告请求失败：" + reason);
            JSONObject object = new JSONObject();
            try {
                object.put("result", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Load failures are not retried: result 2 goes straight to the caller.
            callback.onReceiveValue(object);
        }

        @Override
        public void onVideoStart() {
            Log.v(TAG, "onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            // Completion alone reports nothing; the reward result 1 is sent only when the player
            // closes the finished video, in onVideoCloseAfterComplete.
            Log.v(TAG, "视频播放完成!");
        }

        @Override
        public void onVideoClose(int i) {
            // The close code i is ignored, so any early close reports 0.
            Log.v(TAG, "视频播放被用户中断");
            JSONObject object = new JSONObject();
            try {
                object.put("result", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onReceiveValue(object);
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v(TAG, "视频播放完成回到游戏界面, 开始发放奖励!");
            JSONObject object = new JSONObject();
            try {
                object.put("result", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onReceiveValue(object);
        }

        @Override
        public void onVideoError(String reason) {
            Log.v(TAG, "视频播放错误：" + reason);
            videoErrorTime++;
            // Worked case: the first error takes videoErrorTime from 0 to 1, which is below 2, so
            // the ad is reloaded; a second error in the same request makes it 2 and reports 3 with
            // no further reload.
            if(videoErrorTime >= 2){
                JSONObject object = new JSONObject();
                try {
                    object.put("result", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onReceiveValue(object);
            }else{
                loadVideoAd();
            }
        }

        @Override
        public void onFrequency() {
            Log.v(TAG, "广告请求过于频繁");
            JSONObject object = new JSONObject();
            try {
                object.put("result", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onReceiveValue(object);
        }

        @Override
        public void onNetError(String reason) {
            Log.v(TAG, "onNetError"+ reason);
            JSONObject object = new JSONObject();
            try {
                object.put("result", 5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onReceiveValue(object);
        }


        @Override
        public void onRequestLimit() {
            Log.v(TAG, "onRequestLimit");
            videoLimitTime++;
            // This uses its own counter, so a request that already reloaded after a playback error
            // still gets one reload here before result 6 is reported.
            if(videoLimitTime >= 2){
                JSONObject object = new JSONObject();
                try {
                    object.put("result", 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onReceiveValue(object);
            }else{
               loadVideoAd();
            }
        }
    };

    /**
     * Each call drops the previous ad reference and builds a new one wired to the same listener,
     * so the first load and any reloads all report through the same handlers and the same
     * callback.
     */
    public void loadVideoAd(){
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), mVideoAdListener);
        Log.e(TAG,"加载激励视频");
        mVideoAd.loadAd();
    }
}

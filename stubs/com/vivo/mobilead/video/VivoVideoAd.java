package com.vivo.mobilead.video;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK's rewarded video. While ads are served, loadAd answers onAdLoad and
 * showAd ends the way that {@link #ending} says (by default played to the end); else loadAd
 * answers onNetError.
 */
public class VivoVideoAd {
    public enum Ending { COMPLETE, CLOSE, FAILED, ERROR, FREQUENCY, REQUEST_LIMIT }

    /** A test's own setting: how the next videos end. */
    public static Ending ending = Ending.COMPLETE;

    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("VivoVideoAd", "request " + params.posId);
        if (VivoAdManager.serveAds) {
            VivoAdManager.answer(listener::onAdLoad);
        } else {
            VivoAdManager.answer(() -> listener.onNetError("no network"));
        }
    }

    public void showAd(Activity activity) {
        Ending end = ending;
        VivoAdManager.answer(() -> {
            switch (end) {
                case COMPLETE:
                    listener.onVideoStart();
                    listener.onVideoCompletion();
                    listener.onVideoCloseAfterComplete();
                    break;
                case CLOSE:
                    listener.onVideoStart();
                    listener.onVideoClose(0); // closed at once: no video plays here
                    break;
                case FAILED:
                    listener.onAdFailed("ad failed");
                    break;
                case ERROR:
                    listener.onVideoError("video error");
                    break;
                case FREQUENCY:
                    listener.onFrequency();
                    break;
                case REQUEST_LIMIT:
                    listener.onRequestLimit();
                    break;
            }
        });
    }
}

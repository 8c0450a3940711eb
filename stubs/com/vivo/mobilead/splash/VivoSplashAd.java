/*
 * This stub requests nothing and never times out: serveAds alone picks a red placeholder or
 * onNoAD, whereas the vivo SDK fetches an ad.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK's splash: while ads are served, a red placeholder fills the
 * activity (onADPresent) and ends after a few seconds (onADDismissed); else onNoAD.
 */
public class VivoSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "request " + params.posId + " for " + params.appTitle);
        if (!VivoAdManager.serveAds) {
            VivoAdManager.answer(() -> listener.onNoAD(new AdError("no ad: no network")));
            return;
        }
        VivoAdManager.answer(() -> {
            activity.addContentView(VivoAdManager.placeholder(activity, Color.rgb(0xC6, 0x28, 0x28)),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            VivoAdManager.answerAfter(() -> {
                if (!closed) {
                    listener.onADDismissed();
                }
            }, SHOW_MILLIS);
        });
    }

    public void close() {
        closed = true;
    }
}

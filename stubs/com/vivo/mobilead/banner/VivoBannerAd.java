/*
 * This stub requests nothing: serveAds alone picks a placeholder or onAdFailed, whereas the vivo
 * SDK fetches an ad.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's banner: a blue placeholder view and onAdReady while ads are
 * served, else no view and onAdFailed.
 */
public class VivoBannerAd {
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        Log.i("VivoBannerAd", "request " + params.posId + " refresh " + params.refreshIntervalSeconds + "s");
        if (VivoAdManager.serveAds) {
            adView = VivoAdManager.placeholder(activity, Color.rgb(0x15, 0x65, 0xC0));
            VivoAdManager.answer(listener::onAdReady);
        } else {
            VivoAdManager.answer(() -> listener.onAdFailed(new VivoAdError("no ad: no network")));
        }
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}

package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's interstitial: while ads are served, load answers onAdReady and
 * showAd shows a green placeholder in a dialog (onAdShow; closing it gives onAdClosed); else load
 * answers onAdFailed.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.i("VivoInterstitialAd", "request " + params.posId);
        if (VivoAdManager.serveAds) {
            VivoAdManager.answer(listener::onAdReady);
        } else {
            VivoAdManager.answer(() -> listener.onAdFailed(new VivoAdError("no ad: no network")));
        }
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(VivoAdManager.placeholder(activity, Color.rgb(0x2E, 0x7D, 0x32)));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        VivoAdManager.answer(listener::onAdShow);
    }
}

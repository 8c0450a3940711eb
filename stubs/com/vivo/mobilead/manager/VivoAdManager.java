package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK's manager. No ad network is reachable here, so by default no ad is
 * to be had; only a test's own {@code serveAds = true} makes the ads serve placeholders. Every ad
 * answers through {@link #answer}: later on the main thread, never inside the call that asked.
 */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static boolean serveAds;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        Log.i("VivoAdManager", "init mediaId=" + mediaId);
    }

    public static void answer(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void answerAfter(Runnable runnable, long millis) {
        MAIN.postDelayed(runnable, millis);
    }

    /** The placeholder ad: a solid block of the given colour with the word AD in white. */
    public static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}

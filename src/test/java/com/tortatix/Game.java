package com.tortatix;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.content.Intent;

import com.tortatix.ad.SplashAdActivity;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, and makes the game's JS calls.
 */
final class Game {
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The launcher activity, created, started and resumed, with its answers run. */
    static AppActivity start() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class, launchIntent()).setup().get();
        shadowMainLooper().idle();
        return app;
    }

    /** The activity that the launcher started, created, started and resumed. */
    static ActivityController<SplashAdActivity> splash(AppActivity app) {
        return Robolectric.buildActivity(SplashAdActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** A JS call whose work reaches the main thread from a worker thread: waits for it, then runs it. */
    static void js(Runnable call) throws InterruptedException {
        shadowMainLooper().idle();
        call.run();
        for (int i = 0; i < 500 && shadowMainLooper().isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowMainLooper().idle();
    }

    /** What the game's JS received last. */
    static String lastJs() {
        return Cocos2dxJavascriptJavaBridge.evaluated.get(Cocos2dxJavascriptJavaBridge.evaluated.size() - 1);
    }
}

/*
 * Checks VivoProxy's splash, banner, interstitial and rewarded video paths against the ad stubs,
 * which post every answer to the main looper. VivoAdManager.serveAds and VivoVideoAd.ending are
 * static switches that tests set; noAds resets both after every test, so none inherits served ads
 * or a video ending. Calls whose work comes back from a worker thread go through Game.js, and
 * results are read from the last evaluated script and from the count of VivoVideoAd request logs.
 */
package com.tortatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tortatix.ad.SplashAdActivity;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.mobilead.video.VivoVideoAd.Ending;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @After
    public void noAds() {
        VivoAdManager.serveAds = false;
        VivoVideoAd.ending = Ending.COMPLETE;
    }

    @Test
    public void splashFinishesWhenNoAdOrWhenTheAdEnds() {
        // With no ads served, the splash stub answers onNoAD, and the splash activity is expected
        // to finish as soon as the looper runs it.
        ActivityController<SplashAdActivity> splash = Game.splash(Game.start());
        shadowMainLooper().idle();
        assertTrue(splash.get().isFinishing());

        VivoAdManager.serveAds = true;
        splash = Game.splash(Game.start());
        shadowMainLooper().idle();
        // With ads served, the splash stays up until the stub's dismissal, which idleFor reaches
        // at three seconds.
        assertFalse(splash.get().isFinishing());
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());

        splash = Game.splash(Game.start());
        shadowMainLooper().idle();
        // While paused, the dismissal is not expected to finish the activity; it finishes on
        // resume, so the close is deferred until then.
        splash.pause();
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void bannerIsRebuiltAfterFailureThenShownAndHidden() throws InterruptedException {
        AppActivity app = Game.start();
        assertEquals(0, app.adContainer.getChildCount());

        VivoAdManager.serveAds = true;
        Game.js(VivoProxy::showBanner);
        assertEquals(View.VISIBLE, app.adContainer.getVisibility());
        assertEquals("AD", ((TextView) app.adContainer.getChildAt(0)).getText().toString());

        Game.js(VivoProxy::hideBanner);
        // Hidden means INVISIBLE, the same state the launcher leaves the container in.
        assertEquals(View.INVISIBLE, app.adContainer.getVisibility());
    }

    @Test
    public void readyInterstitialIsShown() throws InterruptedException {
        Game.start();
        VivoAdManager.serveAds = true;
        Game.js(VivoProxy::showInsert);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void videoWatchedToTheEndGrantsTheReward() throws InterruptedException {
        VivoAdManager.serveAds = true;
        assertVideo(Ending.COMPLETE, 1, 1);
    }

    @Test
    public void videoReportsEachOtherOutcomeReloadingOnceOnErrorAndLimit() throws InterruptedException {
        VivoAdManager.serveAds = true;
        // Outcomes map to results: close 0, failed 2, error 3, frequency 4, request limit 6; error
        // and limit expect a second load, which means one reload.
        assertVideo(Ending.CLOSE, 0, 1);
        assertVideo(Ending.FAILED, 2, 1);
        assertVideo(Ending.ERROR, 3, 2);
        assertVideo(Ending.FREQUENCY, 4, 1);
        assertVideo(Ending.REQUEST_LIMIT, 6, 2);
        // With no ads served, the stub's load answers onNetError, so result 5 is expected even
        // though the ending is left at COMPLETE.
        VivoAdManager.serveAds = false;
        assertVideo(Ending.COMPLETE, 5, 1);
    }

    /** From a fresh start, one video that ends that way: the one result JS gets, after that many loads. */
    private static void assertVideo(Ending ending, int result, int loads) throws InterruptedException {
        Game.start();
        VivoVideoAd.ending = ending;
        // Cleared after the start, so only loads made from playVideo onward are counted.
        ShadowLog.clear();
        int received = Cocos2dxJavascriptJavaBridge.evaluated.size();
        Game.js(VivoProxy::playVideo);
        // Exactly one script is expected for each video played.
        assertEquals(received + 1, Cocos2dxJavascriptJavaBridge.evaluated.size());
        assertEquals("window.vivoAndroidSdk.playVideoCallBack({\"result\":" + result + "})", Game.lastJs());
        assertEquals(loads, ShadowLog.getLogsForTag("VivoVideoAd").size());
    }
}

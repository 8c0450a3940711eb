/*
 * Checks what the launcher sets up on create: an invisible banner container placed in the
 * activity's content view, pinned to the bottom with a height of 56 dp, and a started
 * SplashAdActivity whose content holds one view.
 */
package com.tortatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tortatix.ad.SplashAdActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherSetsUpBannerStripAndStartsSplash() {
        assertEquals(AppActivity.class.getName(), Game.launchIntent().getComponent().getClassName());
        AppActivity app = Game.start();

        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(content, app.adContainer.getParent());
        assertEquals(View.INVISIBLE, app.adContainer.getVisibility());
        assertEquals(Gravity.BOTTOM, AppActivity.adLP.gravity);
        // 56 dp to pixels, rounded: at density 1.5, 56 × 1.5 + 0.5 = 84.5, which the int cast
        // truncates to 84.
        assertEquals((int) (56 * app.getResources().getDisplayMetrics().density + 0.5f), AppActivity.adLP.height);

        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        SplashAdActivity splash = Game.splash(app).get();
        ViewGroup splashContent = splash.findViewById(android.R.id.content);
        assertEquals(1, splashContent.getChildCount());
    }
}

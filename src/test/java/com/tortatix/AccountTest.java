/*
 * Drives VivoProxy's login, real-name and exit flows through the account SDK stub under
 * Robolectric, and checks the toasts shown and the scripts sent to the game's JS. Each test starts
 * the launcher, calls a VivoProxy entry point or the registered account callback directly, then
 * idles the main looper so the stub's posted answers run. Results are read from the latest toast
 * and from the last entry in Cocos2dxJavascriptJavaBridge.evaluated. The stub's signed-in account
 * is static too, so a_ depends on no signIn having been made yet.
 */
package com.tortatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * VivoProxy keeps its login in a static field until logout, so these run in order: cancel before
 * success.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {
    /**
     * Expected both for a verified account under 18 and when the real-name query fails outright.
     */
    private static final String MINOR_OR_UNKNOWN = "尚未实名认证，一个小时后游戏将强制下线";

    @Before
    public void start() {
        Game.start();
    }

    @Test
    public void a_loginCancelledPlaysAsGuest() {
        // With no account signed in, the stub's login posts onVivoAccountLoginCancel; idling runs
        // it, and the test expects the guest toast and callback code 2.
        VivoProxy.doLogin();
        shadowMainLooper().idle();
        assertEquals("取消登录，将以游客身份登录游戏", ShadowToast.getTextOfLatestToast());
        assertEquals("window.vivoAndroidSdk.vivoSdkCallBack(2)", Game.lastJs());
    }

    @Test
    public void b_loginSucceedsOnceUntilLogout() {
        // A verified 30-year-old, so the stub's real-name query answers success and the test
        // expects the verified toast.
        VivoUnionSDK.signIn("player", "openid-1", "token", true, 30);
        VivoProxy.doLogin();
        shadowMainLooper().idle();
        assertEquals("window.vivoAndroidSdk.vivoSdkCallBack(1)", Game.lastJs());
        // The reported role is expected to carry the openid as role id and the user name as role
        // name.
        assertEquals("openid-1", VivoUnionSDK.reportedRole.roleId);
        assertEquals("player", VivoUnionSDK.reportedRole.roleName);
        assertEquals("您已实名认证，请放心的游戏", ShadowToast.getTextOfLatestToast());

        // Counted before the second login, so the test can prove that a repeated login sends no
        // script at all.
        int received = Cocos2dxJavascriptJavaBridge.evaluated.size();
        VivoProxy.doLogin();
        shadowMainLooper().idle();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertEquals(received, Cocos2dxJavascriptJavaBridge.evaluated.size());

        // Logout through the registered callback is expected to clear the login, so the next
        // doLogin goes through and adds exactly one script.
        VivoProxy.mVivoAccountCallback.onVivoAccountLogout(0);
        VivoProxy.doLogin();
        shadowMainLooper().idle();
        assertEquals(received + 1, Cocos2dxJavascriptJavaBridge.evaluated.size());
        assertEquals("window.vivoAndroidSdk.vivoSdkCallBack(1)", Game.lastJs());
    }

    @Test
    public void c_realNameCheckAfterLogin() {
        // Ages 18 and 17 mark the expected adult boundary for a verified account.
        assertEquals("您已实名认证，请放心的游戏", loginToast(true, 18, 0));
        assertEquals(MINOR_OR_UNKNOWN, loginToast(true, 17, 0));
        // For an unverified account the toast comes from the fill status, in this order: status 2,
        // for example, expects "实名制失败".
        String[] fillToasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        for (int status = 0; status < fillToasts.length; status++) {
            assertEquals(fillToasts[status], loginToast(false, 30, status));
        }
        // Status 6 lies past the six known statuses, and no toast is expected; the reset in
        // loginToast is what makes null meaningful here.
        assertNull(loginToast(false, 30, 6));

        // Clearing the account makes the stub's real-name query fail; the login callback is called
        // directly, since a real login with no openid would be cancelled.
        VivoUnionSDK.signIn(null, null, null, false, 0);
        VivoProxy.mVivoAccountCallback.onVivoAccountLogin("player", "openid-1", "token");
        shadowMainLooper().idle();
        assertEquals(MINOR_OR_UNKNOWN, ShadowToast.getTextOfLatestToast());
    }

    /** The account SDK's login answer for an account of that kind; the toast it leads to. */
    private static String loginToast(boolean verified, int age, int fillStatus) {
        // Without the reset, a toast left from an earlier call could be read as this login's.
        ShadowToast.reset();
        VivoUnionSDK.signIn("player", "openid-1", "token", verified, age);
        VivoUnionSDK.setRealNameStatus(fillStatus);
        VivoProxy.mVivoAccountCallback.onVivoAccountLogin("player", "openid-1", "token");
        shadowMainLooper().idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void d_exitCancelledThenConfirmed() {
        // The negative button is expected to give the cancel toast and callback code 5.
        exitDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("取消退出游戏", ShadowToast.getTextOfLatestToast());
        assertEquals("window.vivoAndroidSdk.vivoSdkCallBack(5)", Game.lastJs());

        // Confirm is expected to call System.exit(0); this manager allows every other check but
        // throws on exit, so the test JVM survives and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exitDialogButton(DialogInterface.BUTTON_POSITIVE);
            fail("confirm must end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so the manager never outlives this test, pass or fail.
            System.setSecurityManager(null);
        }
        shadowMainLooper().idle();
        assertEquals("window.vivoAndroidSdk.vivoSdkCallBack(4)", Game.lastJs());
    }

    /**
     * The stub posts the dialog, so the looper is idled before it is fetched, and again after the
     * click so the button's callbacks run.
     */
    private static void exitDialogButton(int which) {
        VivoProxy.onExitGame();
        shadowMainLooper().idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowMainLooper().idle();
    }
}

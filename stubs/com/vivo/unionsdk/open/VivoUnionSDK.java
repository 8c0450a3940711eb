package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the vivo account SDK. No vivo account service is reachable here: every answer
 * comes later on the main thread. Login signs in only the account that a test's own call to
 * {@link #signIn} set; with none, the login is cancelled and the real-name query fails.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static VivoAccountCallback accountCallback;
    private static String userName;
    private static String openid;
    private static String authToken;
    private static boolean verified;
    private static int age;
    // The real-name form's answer: 5, since this machine is no vivo phone.
    private static int realNameStatus = 5;
    public static VivoRoleInfo reportedRole;

    /** A test's own call: the account that the next logins sign in. */
    public static void signIn(String name, String id, String token, boolean isVerified, int years) {
        userName = name;
        openid = id;
        authToken = token;
        verified = isVerified;
        age = years;
    }

    /** A test's own call: the status that fillRealNameInfo answers. */
    public static void setRealNameStatus(int status) {
        realNameStatus = status;
    }

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        MAIN.post(() -> {
            if (openid == null) {
                accountCallback.onVivoAccountLoginCancel();
            } else {
                accountCallback.onVivoAccountLogin(userName, openid, authToken);
            }
        });
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        reportedRole = roleInfo;
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        MAIN.post(() -> {
            if (openid == null) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(verified, age);
            }
        });
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        MAIN.post(() -> callback.onRealNameStatus(realNameStatus));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        MAIN.post(() -> new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show());
    }
}

/*
 * Connects the Cocos2d-x game to vivo's union SDK (login, real-name checks, exit) and ad SDK
 * through static state. initVivoSdk must run first, because it stores the activity and Application
 * that every other method uses and registers the account callback. Login results flow from that
 * callback into a real-name query, a role report and a numeric code that vivoSdkCallBack evaluates
 * as JavaScript on the GL thread. The ad managers are built by the instance Init methods; the
 * static show, hide and play methods then post work to the UI thread, and video results return to
 * JS as JSON through videoSdkCallBack.
 */
package com.tortatix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.tortatix.ad.BannerMgr;
import com.tortatix.ad.InsertMgr;
import com.tortatix.ad.SplashAdActivity;
import com.tortatix.ad.VideoMgr;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class VivoProxy {
    private static final String TAG = "VivoProxy";
    /**
     * Set only by initVivoSdk; toasts, SDK calls and thread hops all read it, so calling any other
     * method before init throws NullPointerException.
     */
    public static AppActivity m_activity;
    public static Context context;
    public static Application application;

    /**
     * An empty string means logged out; TextUtils.isEmpty also treats a null openid from the SDK
     * as logged out.
     */
    private static String openId = "";

    public static void initVivoSdk(AppActivity activity, boolean debug) {
        m_activity = activity;
        // context and application receive the same Application object; only the account callback
        // is registered against the activity itself.
        context = m_activity.getApplication();
        application = m_activity.getApplication();
        Log.e(TAG, "VivoSdk 初始化开始" + context);
        //初始化
        VivoUnionSDK.initSdk(context, Constants.APP_ID, debug);
        Log.e(TAG, "VivoSdk 初始化完毕,准备拉取账号注册");
        //注册账号拉取
        VivoUnionSDK.registerAccountCallback(m_activity, mVivoAccountCallback);
        Log.e(TAG, "VivoSdk 拉取账号注册完毕" + mVivoAccountCallback);
        //广告初始化
        VivoAdManager.getInstance().init(application, Constants.MEDIA_ID);
        //广告日志
        VOpenLog.setEnableLog(false);
    }

    /**
     * 登录回调
     */
    public static VivoAccountCallback mVivoAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openid, String authToken) {
            Log.e(TAG, "VivoSdk 拉取账号登录成功");
            // Stored before anything else because isLogin checks it. Logout clears it, so doLogin
            // is refused only while logged in.
            openId = openid;
            onGetRealNameInfoSucc();
            //上传角色数据
            VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(openid, "角色等级", userName, "区服ID", "区服名称"));
            // Code 1 is sent right after the real-name query is issued, without waiting for that
            // query's callback.
            vivoSdkCallBack(1);
        }

        @Override
        public void onVivoAccountLogout(int i) {
            Log.e(TAG, "VivoSdk 拉取账号登录成功" + i);
            openId = "";
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Log.e(TAG, "VivoSdk 退出取消");
            Toast.makeText(m_activity, "取消登录，将以游客身份登录游戏", Toast.LENGTH_SHORT).show();
            // After the guest toast, JS receives 2 and decides how to continue.
            vivoSdkCallBack(2);
        }
    };

    // 判断是否已经登录过,如果登陆返回真（登录成功）
    private static boolean isLogin() {
        return !TextUtils.isEmpty(openId);
    }

    public static void doLogin() {
        // When already logged in, only a toast is shown and no code reaches JS.
        if (isLogin()) {
            Toast.makeText(m_activity, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e(TAG, "开始登录了");
        VivoUnionSDK.login(m_activity);
    }

    //退出
    public static void onExitGame() {
        // JS gets 5 on cancel and 4 on confirm; after a confirm, System.exit(0) terminates the
        // process.
        VivoUnionSDK.exit(m_activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                vivoSdkCallBack(5);
                Toast.makeText(m_activity, "取消退出游戏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onExitConfirm() {
                vivoSdkCallBack(4);
                System.exit(0);
            }
        });
    }

    /**
     * 判断是否实名认证成功
     */
    private static void onGetRealNameInfoSucc() {
        VivoUnionSDK.getRealNameInfo(m_activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean verified, int age) {
                // There are three outcomes: verified and 18 or older shows a toast and returns;
                // verified and under 18 shows the forced-offline warning; unverified opens
                // fillRealNameInfo. A failed query shows the same warning as under 18.
                Log.e(TAG, "实名认证结果------" + verified + age);
                if (verified) {
                    if (age >= 18) {
                        Toast.makeText(m_activity, "您已实名认证，请放心的游戏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /*
                     *年龄小于18，提示一小时后强制下线
                     */
                    Toast.makeText(m_activity, "尚未实名认证，一个小时后游戏将强制下线", Toast.LENGTH_SHORT).show();
                } else {
                    //未实名时引导填写实名信息
                    fillRealNameInfo();
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                //查询实名信息失败
                Toast.makeText(m_activity, "尚未实名认证，一个小时后游戏将强制下线", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 填写实名认证信息，并按结果提示玩家
     */
    private static void fillRealNameInfo() {
        VivoUnionSDK.fillRealNameInfo(m_activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int result) {
                // Results 0 to 5 each map to one toast; any other value shows nothing, and no code
                // from this path reaches JS.
                switch (result) {
                    case 0:
                        Toast.makeText(m_activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(m_activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(m_activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(m_activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(m_activity, "apk版本不支持，请去应用商店更新vivo服务安全插件",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(m_activity, "非vivo手机不支持",  Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * 调用h5方法,调用js上的方法
     * js按照错误码规则处理
     * @param type
     */
    public static void vivoSdkCallBack(final int type) {
        // type is concatenated into a JS statement that runs on the GL thread, where the Cocos JS
        // engine lives; for example, 4 becomes window.vivoAndroidSdk.vivoSdkCallBack(4). This file
        // sends 1 for login, 2 for a cancelled login, 4 for a confirmed exit and 5 for a cancelled
        // exit.
        Log.d(TAG, "我要回去了 拜拜" + type + "obje");
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.vivoAndroidSdk.vivoSdkCallBack(" + type + ")");
            }
        });
    }

    /**
     * 把视频广告结果回传给js
     *
     * @param value
     */
    public static void videoSdkCallBack(final JSONObject value) {
        // value is dereferenced here before posting, so a null value throws on the caller's
        // thread.
        Log.e("opposdk", "videoSdkCallBack 拜拜" + value.toString() + "obje");
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // JSONObject.toString yields an object literal, so JS receives an object; for
                // example, {"a":1} becomes playVideoCallBack({"a":1}).
                Cocos2dxJavascriptJavaBridge.evalString("window.vivoAndroidSdk.playVideoCallBack(" + value + ")");
            }
        });
    }

    //开启开屏广告
    public void ShowSplashAd() {
        // This is an instance method; it launches SplashAdActivity on top of the game activity.
        m_activity.startActivity(new Intent(m_activity, SplashAdActivity.class));
    }

    /**
     * Each manager is null until InitAD or its matching Init method runs; the show, hide and play
     * methods use them without null checks.
     */
    public static BannerMgr bannerMgr;
    public static InsertMgr insertMgr;
    public static VideoMgr videoMgr;

    //初始化广告
    public void InitAD() {
        // Every manager is built with m_activity, so initVivoSdk must have run first.
        InitBanner();
        InitInsert();
        InitVideo();
    }

    public void InitBanner() {
        bannerMgr = new BannerMgr(m_activity);
    }

    //显示布局广告
    public static void showBanner() {
        // The new thread only posts back to the UI thread, and the banner call itself runs on the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerMgr.ShowBanner();
                    }
                });
            }
        }).start();
    }

    //隐藏布局广告
    public static void hideBanner() {
        // Uses the same thread hop as showBanner but hides the banner.
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerMgr.HideBanner();
                    }
                });
            }
        }).start();
    }

    public void InitInsert() {
        insertMgr = new InsertMgr(m_activity);
    }

    public static void showInsert() {
        // Uses the same thread hop as the banner methods, so showInsertAd runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertMgr.showInsertAd();
                    }
                });
            }
        }).start();
    }

    public void InitVideo() {
        videoMgr = new VideoMgr(m_activity);
    }

    public static void playVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each JSONObject that VideoMgr delivers is passed to videoSdkCallBack,
                        // which moves it from the UI thread to the GL thread for JS.
                        videoMgr.playVideo(new ValueCallback<JSONObject>() {
                            @Override
                            public void onReceiveValue(JSONObject jsonObject) {
                                videoSdkCallBack(jsonObject);
                            }
                        });
                    }
                });
            }
        }).start();
    }

}

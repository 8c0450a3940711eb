package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tortatix.VivoProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher: starts the vivo SDKs, the ad managers and the splash ad.
 */
public class AppActivity extends Cocos2dxActivity {
    // 底部横幅广告的容器与布局参数，由 BannerMgr 设置
    public FrameLayout adContainer;
    public static FrameLayout.LayoutParams adLP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoProxy.initVivoSdk(this, false);
        VivoProxy vivoProxy = new VivoProxy();
        vivoProxy.InitAD();
        vivoProxy.ShowSplashAd();
    }
}

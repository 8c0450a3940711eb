/*
 * Holds compile-time constants shared across the package: identifiers, keys and display strings
 * for the vivo account and ad SDKs, plus one int. VivoProxy passes APP_ID to the union SDK init
 * and MEDIA_ID to the ad manager init.
 */
package com.tortatix;

/**
 * @description:全局变量集合
 */

public class Constants {
    public static final String APP_ID = "YOUR_APP_ID";// vivo 应用 ID
    public static final String APP_KEY_ACCOUNT = "YOUR_APP_KEY_ACCOUNT";
    public static final String APP_KEY_PAY = "YOUR_APP_KEY_PAY";
    public static final String APP_DESC = "休闲益智游戏";//游戏描述
    public static final String APP_TITLE = "逃离100层";//App名称
    public static final String MEDIA_ID = "YOUR_MEDIA_ID";//投放广告的媒体 Id

    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";// vivo 申请的广告位 ID
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INSERT_POS_ID = "YOUR_INSERT_POS_ID";
    public static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";
    public static final String CP_ID = "YOUR_CP_ID";

    public static final int SPLASH_AD_TIME = 3000;

}

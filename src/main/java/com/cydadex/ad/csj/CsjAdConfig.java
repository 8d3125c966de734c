/*
 * Holds the Csj app and ad unit IDs as mutable statics, which the Csj banner reads when it loads.
 */
package com.cydadex.ad.csj;

public class CsjAdConfig {
    public static String AD_APPID = "YOUR_CSJ_APP_ID";//穿山甲应用ID

    public static String AD_OPEN_SCREEN_ID = "YOUR_CSJ_SPLASH_ID";//开屏广告位ID

    public static String AD_BANNERID = "YOUR_CSJ_BANNER_ID";//banner广告

    public static String AD_VIDEO = "YOUR_CSJ_REWARD_VIDEO_ID";//激励视频广告

    public static String AD_NATIVE_AD = "YOUR_CSJ_NATIVE_ID";//信息流广告位ID
}

/*
 * Fixed GDT app and placement IDs read by the GDT manager, banner, native, splash and reward-video
 * classes. Being static final strings, they are inlined into those callers when compiled.
 */
package com.cydadex.ad.gdt;

public class GdtAdConfig {
    public static final String AD_APPID = "YOUR_GDT_APP_ID";

    public static final String AD_OPEN_SCREEN_ID = "YOUR_GDT_SPLASH_ID";//开屏广告

    public static final String AD_OPEN_SCREEN_ID2 = "YOUR_GDT_SPLASH_ID_2";//开屏广告

    public static final String AD_OPEN_SCREEN_ID3 = "YOUR_GDT_SPLASH_ID_3";//开屏广告


    public static final String AD_BANNERID = "YOUR_GDT_BANNER_ID";

    public static final String AD_VIDEO = "YOUR_GDT_REWARD_VIDEO_ID";

    public static final String AD_NATIVE_AD = "YOUR_GDT_NATIVE_ID";

    public static final String AD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID_2";//激励视频

    public static final String AD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID_3";//激励视频

    public static final String AD_NATIVE_OR_VIDEO_AD = "YOUR_GDT_NATIVE_OR_VIDEO_ID";//信息流或视频
}

/*
 * Carries the ad settings as a plain bean: a flag for showing ads, the number of the serving
 * platform, several switches and two show-time strings. Each field has a setter. showAd,
 * adPlatform, the two time strings and timeControlAd also have getters.
 */
package com.cydadex.ad.model;

/**
 * The remote ad config; until it is read, ads are off on platform 0.
 */
public class ConfigAd {
    private boolean showAd;
    private int adPlatform;
    private boolean verifyDialog;
    private boolean sdkAutoBanner;
    /**
     * Both show-time strings start as null, and their getters return null until a setter runs.
     */
    private String wanJuanShowTime;
    private String zhaoJianShowTime;
    private boolean timeControlAd;
    private boolean openBindding;

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setVerifyDialog(boolean verifyDialog) {
        this.verifyDialog = verifyDialog;
    }

    public void setSdkAutoBanner(boolean sdkAutoBanner) {
        this.sdkAutoBanner = sdkAutoBanner;
    }

    public String getWanJuanShowTime() {
        return wanJuanShowTime;
    }

    public void setWanJuanShowTime(String wanJuanShowTime) {
        this.wanJuanShowTime = wanJuanShowTime;
    }

    public String getZhaoJianShowTime() {
        return zhaoJianShowTime;
    }

    public void setZhaoJianShowTime(String zhaoJianShowTime) {
        this.zhaoJianShowTime = zhaoJianShowTime;
    }

    public boolean isTimeControlAd() {
        return timeControlAd;
    }

    public void setTimeControlAd(boolean timeControlAd) {
        this.timeControlAd = timeControlAd;
    }

    public void setOpenBindding(boolean openBindding) {
        this.openBindding = openBindding;
    }
}

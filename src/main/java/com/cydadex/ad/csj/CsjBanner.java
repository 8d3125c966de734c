/*
 * Banner holder for the Csj network that implements HdBanner over a container the caller supplies.
 * load reads the screen width from the application context, passes it to PxUtils.pxToDp and reads
 * the banner ID from CsjAdConfig. onResume, onStop and destroy only set the pause and exit flags,
 * and stopBannerAd does nothing.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.cydadex.ad.HdBanner;
import com.cydadex.ad.utils.PxUtils;
import com.cydadex.ad.utils.ScreenUtils;

public class CsjBanner implements HdBanner {
    private Activity activity;
    private ViewGroup viewGroup = null;
    /**
     * The no-argument Handler binds to the calling thread's looper, so the object must be built on
     * a thread that has one.
     */
    private Handler handler = new Handler();

    private boolean isPauseAd = false;//是否停止广告轮播
    private boolean isExitAd = false;//退出不轮播

    public CsjBanner(Activity activity, ViewGroup adAd) {
        this.viewGroup = adAd;
        this.activity = activity;
    }

    @Override
    public void load() {
        int screenWidth = ScreenUtils.getScreenWidth(activity.getApplication());
        PxUtils.pxToDp(activity.getApplication(), screenWidth);
        String AD_BANNERID = CsjAdConfig.AD_BANNERID;
    }

    @Override
    public void onResume() {
        isPauseAd = false;
    }

    @Override
    public void onStop() {
        isPauseAd = true;
    }

    @Override
    public void stopBannerAd() {

    }

    @Override
    public void destroy() {
        isExitAd = true;
    }


}

/*
 * Routes a splash ad either to a GDT bidding splash, when isOpenBindding is set, or to a
 * per-platform HdSplash. initAd must come first, because it creates the target; before that,
 * showAd, onResume and setOnSplashListener find nothing to call. isOpenBindding is read again on
 * every call.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjSplash;
import com.cydadex.ad.gdt.GdtSplash;
import com.cydadex.ad.gdt.gdtbindding.GdtSplashBindding;

public class SplashManage {

    private HdSplash mHdSplash = null;
    private GdtSplashBindding gdtSplashBindding = null;

    public SplashManage() {
    }

    /**
     * The bidding splash reference is dropped without calling anything on it, while the HdSplash
     * gets its own destroy call.
     */
    public void onDesrtoy() {
        gdtSplashBindding = null;
        if (mHdSplash != null) {
            mHdSplash.onDesrtoy();
        }
    }

    public void onResume() {
        if (mHdSplash != null) {
            mHdSplash.onResume();
        }
        if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
            if (gdtSplashBindding != null) {
                gdtSplashBindding.onResume();
            }
        }
    }

    public void initAd(ViewGroup containerView, Activity activity) {
        if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
            gdtSplashBindding = new GdtSplashBindding();
            gdtSplashBindding.initAd(containerView, activity);
        } else {
            // Only reached with bidding off; platform 1 or unknown values leave mHdSplash null.
            if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {//穿山甲
                mHdSplash = new CsjSplash();
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {//广点通
                mHdSplash = new GdtSplash();
            }
            if (mHdSplash != null) {
                mHdSplash.initAd(containerView, activity);
            }
        }

    }

    public void showAd() {
        if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
            if (gdtSplashBindding != null) {
                gdtSplashBindding.showAd();
            }
        } else {
            if (mHdSplash != null) {
                mHdSplash.showAd();
            }
        }

    }

    public void setOnSplashListener(OnSplashListener onSplashListener) {

        // Call after initAd. With bidding on, mHdSplash was never created, so only the bidding
        // splash receives the listener.
        if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
            if (gdtSplashBindding != null) {
                gdtSplashBindding.setOnSplashListener(onSplashListener);
            }
        }
        if (mHdSplash != null) {
            mHdSplash.setOnSplashListener(onSplashListener);
        }
    }

}

/*
 * Chooses a banner implementation from the config's platform at construction and forwards
 * lifecycle calls to it. For platform 1 or any other value, no banner is created and every call
 * does nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjBanner;
import com.cydadex.ad.gdt.GdtBanner;

public class BannerManage {

    private HdBanner mHdBanner = null;

    public BannerManage(Activity activity, ViewGroup containerView) {
        containerView.setBackgroundColor(Color.WHITE);
        // The platform is read when the banner is constructed, so a banner built before the remote
        // config arrives uses the default ConfigAd's platform.
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {//穿山甲
            mHdBanner = new CsjBanner(activity, containerView);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {//广点通
            mHdBanner = new GdtBanner(activity, containerView);
        }
    }

    public void load() {
        if (mHdBanner != null) {
            mHdBanner.load();
        }
    }

    public void onResume() {
        if (mHdBanner != null) {
            mHdBanner.onResume();
        }
    }

    public void onStop() {
        if (mHdBanner != null) {
            mHdBanner.onStop();
        }
    }

    private void stopBannerAd() {
        if (mHdBanner != null) {
            mHdBanner.stopBannerAd();
        }
    }

    public void destroy() {
        if (mHdBanner != null) {
            mHdBanner.destroy();
        }
    }
}

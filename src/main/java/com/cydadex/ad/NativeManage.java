/*
 * Creates a Csj or GDT native ad from the config's platform and forwards load and destroy to it;
 * other platforms leave it null, so both calls do nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjNative;
import com.cydadex.ad.gdt.GdtNative;

public class NativeManage {

    private HdNative mHdNative;

    public NativeManage(Activity activity, ViewGroup containerView) {
        mHdNative = null;
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {//穿山甲
            mHdNative = new CsjNative(containerView, activity);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {

        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {//广点通
            mHdNative = new GdtNative(containerView, activity);
        }
    }

    public void load() {
        if (mHdNative != null) {
            mHdNative.load();
        }
    }

    public void destroy() {
        if (mHdNative != null) {
            mHdNative.destroy();
        }
        // Clearing the reference makes any later load or destroy a no-op.
        mHdNative = null;
    }

}

/*
 * Native feed ad for the Csj network: the constructor keeps only the activity, and load and
 * destroy do nothing.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.HdNative;

/**
 * 信息流广告
 *
 */
public class CsjNative implements HdNative {
    private Activity activity;
    public CsjNative(ViewGroup linearAd, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {

    }

    @Override
    public void destroy() {

    }
}

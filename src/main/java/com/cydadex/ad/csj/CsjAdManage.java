package com.cydadex.ad.csj;

import android.content.Context;

import com.cydadex.ad.OnAdSdkInitCallback;

/**
 * This version carries no CSJ SDK, so there is nothing to start: init reports success at once.
 */
public class CsjAdManage {

    private static CsjAdManage adManage;

    public static CsjAdManage getAdManage() {
        if (adManage == null) {
            adManage = new CsjAdManage();
        }
        return adManage;
    }

    public void init(Context context, OnAdSdkInitCallback callback) {
        if (callback != null) {
            callback.initSuccess();
        }
    }
}

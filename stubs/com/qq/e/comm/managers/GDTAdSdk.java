/*
 * Stand-in of the GDT ad SDK (an ad service, not served): there is no ad server to reach, so a start
 * always succeeds.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}

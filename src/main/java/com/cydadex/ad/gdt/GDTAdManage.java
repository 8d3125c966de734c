/*
 * Lazily created singleton that starts the GDT SDK. init registers the app ID without starting,
 * then requests an asynchronous start, and only success reaches the caller's callback, which may
 * be null. The personalization state is read from AdPersonalManage and applied through
 * GlobalSetting right after the start is requested.
 */
package com.cydadex.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.cydadex.ad.AdPersonalManage;
import com.cydadex.ad.OnAdSdkInitCallback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GDTAdManage {
    private static GDTAdManage adManage = null;

    /**
     * Creation is lazy and unsynchronized, so the first call should come from the main thread.
     */
    public static GDTAdManage getAdManage() {
        if (adManage == null) {
            adManage = new GDTAdManage();
        }
        return adManage;
    }

    public void init(Context context, OnAdSdkInitCallback mOnAdSdkInitCallback) {
        initAd(context, mOnAdSdkInitCallback);
    }

    /**
     * 广点通初始化
     */
    private void initAd(Context context, OnAdSdkInitCallback mOnAdSdkInitCallback) {

        GDTAdSdk.initWithoutStart(context, GdtAdConfig.AD_APPID);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.e("GDTAdSdk", "gdt onStartSuccess");
                if (mOnAdSdkInitCallback!=null){
                    mOnAdSdkInitCallback.initSuccess();
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                // No callback method is invoked on failure; only the log records it.
                Log.e("GDTAdSdk", "gdt onStartFailed:" + e.toString());
            }
        });

        // Personalized recommendation on maps to state 0 and off maps to 1, so the starting 1 is
        // always replaced by one branch or the other.
        int personalizedState = 1;

        boolean personalAdRecommend = AdPersonalManage.getInstance().isAdPersonalRecommend(context);
        if (personalAdRecommend) {//广告是否个性化
            personalizedState = 0;
        } else {
            personalizedState = 1;
        }

        GlobalSetting.setPersonalizedState(personalizedState);

    }

}

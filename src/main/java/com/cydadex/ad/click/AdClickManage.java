package com.cydadex.ad.click;

import android.content.Context;

import com.cydadex.ad.prefs.PreferenceUtils;
import com.cydadex.ad.utils.DateUtils;

/**
 * Remembers the day on which the ad clicks went over the limit; on that day no reward video is
 * asked for.
 */
public class AdClickManage {

    private static final String OVERFLOW_DAY = "ad_click_overflow_day";

    private static AdClickManage adClickManage;

    public static AdClickManage getAdClickManage() {
        if (adClickManage == null) {
            adClickManage = new AdClickManage();
        }
        return adClickManage;
    }

    public void overflowClickCount(Context context) {
        PreferenceUtils.setPrefString(context, OVERFLOW_DAY, DateUtils.getDate("yyyy-MM-dd"));
    }

    public boolean isRewardVideoClickAd(Context context) {
        return !DateUtils.getDate("yyyy-MM-dd").equals(PreferenceUtils.getPrefString(context, OVERFLOW_DAY, ""));
    }
}

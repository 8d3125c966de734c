/*
 * Converts pixels to dp by screen density; 300 px at density 3 gives 100.
 */
package com.cydadex.ad.utils;

import android.content.Context;

public class PxUtils {

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}

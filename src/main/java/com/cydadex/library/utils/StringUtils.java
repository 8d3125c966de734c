/*
 * Reads the app's label, as the launcher shows it, from its application info.
 */
package com.cydadex.library.utils;

import android.content.Context;

public class StringUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

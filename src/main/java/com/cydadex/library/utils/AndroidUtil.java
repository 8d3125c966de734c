package com.cydadex.library.utils;

import android.os.Build;

public class AndroidUtil {

    /**
     * From Android 7.0 on, a file handed to another app must go through a content uri.
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package com.cydadex.library.utils;

import android.widget.Toast;

import com.cydadex.library.application.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}

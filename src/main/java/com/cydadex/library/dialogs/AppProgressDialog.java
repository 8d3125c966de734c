/*
 * Manages one static ProgressDialog shared across the app. Each show call builds a new dialog on
 * the given context and stores it, updateProgress writes to whichever dialog is current, and
 * onDismiss closes it and clears the field. Showing again without calling onDismiss replaces the
 * stored reference and leaves the earlier dialog open.
 */
package com.cydadex.library.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class AppProgressDialog {

    private static ProgressDialog progressDialog = null;


    public static void updateProgress(int progress) {
        if(progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }


    /**
     * Needs a dialog to exist already; showHorizontalDialog calls it right after creating one. The
     * max of 100 means updateProgress values are read as percentages.
     */
    public static void setProgressStyle(int progressStyle) {
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.setMax(100);
    }

    /**
     * 水平进度显示
     * @param context
     * @param msg
     */
    public static void showHorizontalDialog(Context context, String msg) {
        progressDialog = new ProgressDialog(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }


    public static void showDialog(Context context, String msg) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage( msg);
        }
        progressDialog.show();
    }


    public static void showDialog(Context context, String msg, boolean cancleable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancleable);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    public static void onDismiss() {
        if (progressDialog != null) {
            try {
                // Any exception from dismiss is swallowed, and the field is cleared either way.
                progressDialog.dismiss();
            } catch (final Exception e) {
            }
        }
        progressDialog = null;
    }

}

/*
 * Holds one shared listener that the ad SDK calls before an app download; the user's choice in its
 * dialog goes back to the SDK.
 */
package com.cydadex.ad.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.qq.e.comm.DownloadConfirmCallBack;
import com.qq.e.comm.DownloadConfirmListener;

/**
 * Asks the user before an ad starts downloading an app, and answers the SDK's callback.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, String appName, final DownloadConfirmCallBack callBack) {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            // Back or an outside tap can't dismiss it, so the dialog ends only through one of its
            // two buttons and the SDK hears onConfirm or onCancel.
            dialog.setCancelable(false);
            dialog.setMessage("是否下载" + appName + "?");
            // AlertDialog buttons close the dialog after their listener runs.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "下载", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onConfirm();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onCancel();
                }
            });
            dialog.show();
        }
    };
}

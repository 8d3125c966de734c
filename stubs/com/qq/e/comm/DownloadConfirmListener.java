/*
 * Stand-in of the GDT ad SDK (an ad service, not served): asked before an ad downloads an app.
 */
package com.qq.e.comm;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, String appName, DownloadConfirmCallBack callBack);
}

/*
 * Stand-in of the GDT ad SDK (an ad service, not served): the answer to a download question.
 */
package com.qq.e.comm;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}

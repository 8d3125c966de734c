/*
 * Told by an ad SDK's start-up when it has succeeded.
 */
package com.cydadex.ad;

public interface OnAdSdkInitCallback {
    void initSuccess();
}

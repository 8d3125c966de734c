/*
 * Stand-in of the Tiny image compression library (not served): the compressed bitmap.
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap);
}

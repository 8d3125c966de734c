/*
 * Stand-in of the Tiny image compression library (not served): the compressed file.
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}

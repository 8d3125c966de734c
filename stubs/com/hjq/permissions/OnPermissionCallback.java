/*
 * Stand-in of the XXPermissions library (not served): the system's answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * The granted permissions; all is true when nothing asked for was denied.
     */
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions);
}

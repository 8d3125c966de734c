/*
 * Checks whether the app already holds a set of permissions, given either as an array or as
 * varargs that delegate to the array form.
 */
package com.lantarel.wu.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsUtils {

    //是否已拥有全部权限
    fun checkPermissions(context: Context, permissions: Array<out String>): Boolean {
        // True for an empty array; stops at the first permission not granted.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Both overloads compile to the same JVM signature (a String array), so this one needs a
     * distinct JVM name.
     */
    @JvmName("checkPermissionsVararg")
    fun checkPermissions(context: Context, vararg permissions: String): Boolean {
        return checkPermissions(context, permissions)
    }
}

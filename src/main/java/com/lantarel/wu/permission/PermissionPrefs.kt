package com.lantarel.wu.permission

import android.content.Context

/**
 * Remembers the permissions that the user refused, so that the next request explains how to grant
 * them in the system settings instead of asking again.
 */
object PermissionPrefs {

    private const val PREFS_NAME = "permission_refuse"

    //权限是否已被用户拒绝
    fun PermissionValidation(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(permission, false)
    }

    fun setPermissionRefuse(context: Context, permissions: List<String>) {
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        permissions.forEach { editor.putBoolean(it, true) }
        editor.apply()
    }
}

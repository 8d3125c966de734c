/*
 * Dialog button listeners and a permission callback that together turn a permission prompt into
 * one Boolean result. The confirm listener asks the system through XXPermissions and hands the
 * answer to PermissionApplyXXPermissionsCallback, which passes true when every permission is
 * granted; on denial it first records the refused names with PermissionPrefs.setPermissionRefuse
 * and then passes false. The cancel listener passes false at once, the not-hint cancel does
 * nothing, and the request listener opens this app's details page in system settings. The type
 * aliases are other names for the same classes, so they behave identically.
 */
package com.lantarel.wu.permission

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cydadex.library.application.BaseApplication
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

//确定：向系统申请权限并返回结果
class PermissionApplyConfirmListener(
    private val activity: Activity,
    private val per: Array<String>,
    private val permissCallBack: (mResult: Boolean) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // *per spreads the array into the varargs; the caller's lambda is wrapped, so it hears the
        // system's answer rather than this click.
        XXPermissions.with(activity).permission(*per).request(PermissionApplyXXPermissionsCallback(permissCallBack))
    }
}

/**
 * This alias and the next name the confirm listener itself, so a not-hint or direct confirm also
 * sends the request to the system.
 */
typealias PermissionApplyNotHintConfirmListener = PermissionApplyConfirmListener

typealias PermissionApplyDirectConfirmListener = PermissionApplyConfirmListener

//取消：返回未获取权限
class PermissionApplyCancelListener(private val permissCallBack: (mResult: Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        permissCallBack.invoke(false)
    }
}

/**
 * Alias: the refuse dialog's cancel also reports false.
 */
typealias PermissionApplyRefuseDilaogCancelListener = PermissionApplyCancelListener

//取消：只关闭对话框
object PermissionApplyNotHintCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}

/**
 * Alias of the object, so a direct cancel also leaves the caller's callback uncalled.
 */
typealias PermissionApplyDirectCancelListener = PermissionApplyNotHintCancelListener

//去申请：打开本应用的系统设置页
class PermissionApplyRefuseDilaogRequestListener(private val activity: Activity?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // activity must be non-null here, or the !! throws; the package URI built from this app's
        // package name selects its own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity!!.packageName, null))
        activity.startActivity(intent)
    }
}

//系统的回答：拒绝的权限被记下
class PermissionApplyXXPermissionsCallback(private val permissCallBack: (mResult: Boolean) -> Unit) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant (all false) invokes nothing in this method.
        if (all) {
            permissCallBack.invoke(true)
        }
    }

    override fun onDenied(permissions: List<String>) {
        // The application context is used so the record does not depend on the activity; the names
        // are stored before the caller learns of the refusal.
        PermissionPrefs.setPermissionRefuse(BaseApplication.getApp(), permissions)
        permissCallBack.invoke(false)
    }
}

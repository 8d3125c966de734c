/*
 * Gates runtime permission requests behind explanation dialogs and reports the outcome through a
 * Boolean callback. Every entry point first calls PermissionsUtils.checkPermissions and, if it
 * passes, calls back true at once without showing anything. Otherwise most variants show a
 * confirm/cancel dialog whose button listeners receive the activity, the permissions and the
 * callback, while one goes straight to XXPermissions. Two variants also call
 * PermissionPrefs.PermissionValidation on the first permission and, when it returns true, skip the
 * request dialog: one calls back false, the other shows the refusal dialog.
 */
package com.lantarel.wu.permission

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.XXPermissions
import com.cydadex.library.utils.StringUtils

object PermissionApply {


    //不提示拒绝
    fun applyPermissionNotHint(activity: Activity, message: String, per: Array<String>, permissCallBack: ( mResult: Boolean,)->Unit) {

        //如果已经拥有权限，直接返回权限获取成功
        if (PermissionsUtils.checkPermissions(activity, per)) {
            permissCallBack.invoke(true)
            return
        }
        //检测权限是否已经被用户拒绝了
        if (PermissionPrefs.PermissionValidation(activity, per[0])) {
            // No dialog is shown on this path, so the caller gets false immediately.
            permissCallBack.invoke(false)
            return
        }

        val dl = AlertDialog.Builder(activity).create()
        // Non-cancelable, so a back press or an outside touch cannot close the dialog; only its
        // two buttons end it.
        dl.setCancelable(false)
        dl.setMessage(message)

        dl .setButton(DialogInterface.BUTTON_POSITIVE, "确定", PermissionApplyNotHintConfirmListener(activity,per,permissCallBack)
        )
        dl.setButton( DialogInterface.BUTTON_NEGATIVE, "取消", PermissionApplyNotHintCancelListener)
        dl.show()

    }

    //权限申请（权限拒绝后提示去申请）
    fun applyPermission(
        activity: Activity,
        message: String,
        refuseMeg: String,
        per: Array<String>,
        permissCallBack: ( mResult: Boolean,)->Unit,
    ) {

        //如果已经拥有权限，直接返回权限获取成功
        if (PermissionsUtils.checkPermissions(activity, per)) {
            permissCallBack.invoke(true)
            return
        }
        //检测权限是否已经被用户拒绝了
        if (PermissionPrefs.PermissionValidation(activity, per[0])) {
            val strName = StringUtils.getAppName(activity.application)
            // refuseMeg is a format pattern: with PERMISSION_CAMERA_REFUSE_MESSAGE, the %s is
            // replaced by the app name from StringUtils.getAppName.
            val str: String = String.format(refuseMeg, strName)
            PermissionRefuseDilaog(activity, str,permissCallBack= permissCallBack)
            return
        }
        val dl = AlertDialog.Builder(activity).create()
        dl.setCancelable(false)
        dl.setMessage(message)
        dl.setButton( DialogInterface.BUTTON_POSITIVE, "确定", PermissionApplyConfirmListener(activity,per,permissCallBack)
        )
        dl.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", PermissionApplyCancelListener(permissCallBack))
        dl.show()
    }


    //权限申请
    fun applyPermission(activity: Activity, message: String?, per: Array<String>, permissCallBack: ((mResult: Boolean,)->Unit)) {

        //如果已经拥有权限，直接返回权限获取成功
        if (PermissionsUtils.checkPermissions(activity, *per)) {
            permissCallBack.invoke(true)
            return
        }
        val dl = AlertDialog.Builder(activity).create()
        dl.setCancelable(false)
        dl.setMessage(message)

        dl.setButton(DialogInterface.BUTTON_POSITIVE, "确定", PermissionApplyDirectConfirmListener(activity, per,permissCallBack))
        dl.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", PermissionApplyDirectCancelListener)
        dl.show()
    }

    //不提示拒绝 直接申请
    fun applyPermission(activity: Activity, per: Array<String>, permissCallBack: ((mResult: Boolean,)->Unit)) {

        //如果已经拥有权限，直接返回权限获取成功
        if (PermissionsUtils.checkPermissions(activity, *per)) {
            permissCallBack.invoke(true)
            return
        }

        // No dialog here; the callback is handed to PermissionApplyXXPermissionsCallback for the
        // request result.
        XXPermissions.with(activity).permission(*per).request (PermissionApplyXXPermissionsCallback(permissCallBack)
        )
    }


    //权限拒绝提示框
    fun PermissionRefuseDilaog(activity: Activity?, msg: String?, permissCallBack: ((mResult: Boolean,)-> Unit)) {

        // Built with the platform android.app.AlertDialog, not the androidx one; its positive
        // listener receives only the activity, not the callback.
        val dl = android.app.AlertDialog.Builder(activity).create()
        dl.setTitle("权限申请")
        dl.setMessage(msg)
        dl.setCancelable(false)
        dl.setButton(DialogInterface.BUTTON_POSITIVE, "去申请", PermissionApplyRefuseDilaogRequestListener(activity) )
        dl.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", PermissionApplyRefuseDilaogCancelListener(permissCallBack))
        dl.show()
    }


}

/*
 * Holds the permission groups and dialog texts for PermissionApply: arrays for the storage and
 * camera requests, the messages shown before requesting, and refusal messages whose %s takes the
 * app name.
 */
package com.lantarel.wu.permission

object PermissionConstant {


    var PERMISSION_SDCARD = arrayOf<String>(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_MEDIA_IMAGES
    )

    var PERMISSION_CAMERA = arrayOf<String>(android.Manifest.permission.CAMERA)

    val PERMISSION_SDCARD_MESSAGE = "此功能需要获取手机里的图片供用户选择编辑请开启存储权限"
    val PERMISSION_SDCARD_TASK_REFUSE_MESSAGE = "禁止%s的【存储权限】后将会出现图片无法编辑保存的问题，是否前往设置中开启【存储权限】"
    val PERMISSION_CAMERA_MESSAGE = "此功能需要相机权限，用于拍摄图片进行编辑"
    val PERMISSION_CAMERA_REFUSE_MESSAGE = "禁止%s的【相机权限】后将会出现无法拍摄图片编辑的问题，是否前往设置中开启【相机权限】"
}

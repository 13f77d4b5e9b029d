/*
 * Builds the app's default PictureSelector setup for picking images and supplies the dialog shown
 * when a permission is refused. getDefaultSelectImageMode returns a selection model that is not
 * yet started, so the caller still has to launch it. The private listener attached there runs only
 * on denial and offers a button to the system settings page.
 */
package com.fenritec.partner.utils

import android.Manifest
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil

/**
 * @Description : PictureSelector 相关
 */
object PictureSelectorHelp {

    /**
     * 默认样式-照片选取
     */
    fun getDefaultSelectImageMode(context: Context, maxSelectNum: Int): PictureSelectionModel {
        // Images only, with no camera tile and no GIFs. Once maxSelectNum items are chosen, the
        // rest are masked. Glide loads the thumbnails.
        return PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .isMaxSelectEnabledMask(true)
            .isDisplayCamera(false)
            .isGif(false)
            .setPermissionDeniedListener(MeOnPermissionDeniedListener())
            .setImageEngine(GlideEngine.createGlideEngine())

    }


    private class MeOnPermissionDeniedListener : OnPermissionDeniedListener {
        override fun onDenied(
            fragment: Fragment,
            permissionArray: Array<String>,
            requestCode: Int,
            call: OnCallbackListener<Boolean>
        ) {
            // Only the first denied permission picks the message: camera, then audio recording,
            // and anything else falls back to storage.
            val content: String = if (TextUtils.equals(
                    permissionArray[0],
                    PermissionConfig.CAMERA[0]
                )
            ) {
                "缺少相机权限\n可能会导致不能使用摄像头功能"
            } else if (TextUtils.equals(
                    permissionArray[0],
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
            } else {
                "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
            }
            val tipsDialog: RemindDialog =
                RemindDialog.buildDialog(fragment.context, content)
            tipsDialog.setButtonText("去设置")
            // These hex literals are Long in Kotlin because they exceed Int.MAX_VALUE; toInt keeps
            // the same ARGB bits.
            tipsDialog.setButtonTextColor(0xff7D7DFF.toInt())
            tipsDialog.setContentTextColor(0xff333333.toInt())
            tipsDialog.setOnDialogClickListener {
                // Opens the app's settings screen under the original request code, then closes the
                // dialog.
                PermissionUtil.goIntentSetting(fragment, requestCode)
                tipsDialog.dismiss()
            }
            tipsDialog.show()
        }
    }


}

/*
 * Shows an invite panel with a code label and a QR image generated from caller text. When the user
 * asks to save, it hands the panel's root view to a caller function. Setters return the dialog so
 * they can be chained before show. The close icon is the only control that dismisses it.
 */
package com.fenritec.partner.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenritec.partner.R
import com.fenritec.partner.databinding.DialogShareAppBinding
import com.fenritec.partner.utils.CodeCreator
import com.uuzuche.lib_zxing.DisplayUtil

class ShareAppDialog(context: Context) : BaseDialog(context) {
    private val mView =
        DataBindingUtil.inflate<DialogShareAppBinding>(layoutInflater, R.layout.dialog_share_app, null, false)
    /**
     * Receives rlRoot, the container to capture. While this is null, save taps do nothing.
     */
    private var onConfirm: ((v: View) -> Unit)? = null

    init {
        setContentView(mView.root)
        mView.run {
            //保存图片
            tvSaveImage.setOnClickListener {
                onConfirm?.invoke(rlRoot)
            }
            ivClose.setOnClickListener {
                dismiss()
            }
            // Tapping the QR image triggers the same save action as the save label.
            ivQrcode.setOnClickListener {
                onConfirm?.invoke(rlRoot)
            }
        }
    }

    fun setInviteCode(code: String):ShareAppDialog{
        mView.tvInviteCode.text="邀请码:"+code
        return this
    }
    fun setOnConfirm(function: ((v: View) -> Unit)):ShareAppDialog{
        this.onConfirm=function
        return this
    }
    fun setQrContent(content:String):ShareAppDialog{
        // Side length of the square bitmap: 220 dp converted to pixels, e.g. 660 px at 3x density.
        val qrWidth=DisplayUtil.dip2px(context,220F)
        val qrCodeBitmap= CodeCreator.createQRCode(content,qrWidth,qrWidth,null)
        mView.ivQrcode.setImageBitmap(qrCodeBitmap)
        return this
    }
}

/*
 * Shows an agreement prompt whose text names the current app, with a cancel link, an agree button
 * and two links that each close the dialog and open a web page through the owning activity. Clicks
 * go to whichever of the three listener kinds the caller set through the chainable setters. Cancel
 * closes the dialog by itself only when no listener that handles cancel is set, while agree never
 * closes it and leaves that to the listener.
 */
package com.fenritec.partner.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.fenritec.partner.databinding.DialogAgreementPromptBinding

class AgreementPromptDialog(context:Context) :
    BaseDialog(context) {
    private var mOnConfirmClickListener: OnConfirmClickListener? = null
    private var mOnCancelClickListener: OnCancelClickListener? = null
    private var mOnConfirmAndCancelClickListener: OnConfirmAndCancelClickListener? = null
    /**
     * Inflated in init, so the binding is ready before any setter or click handler runs.
     */
    lateinit var mView: DialogAgreementPromptBinding

    init {
        mView= DialogAgreementPromptBinding.inflate(layoutInflater,null,false)
        setContentView(mView.root)
        setDimAmount(0.5f)
        mView.tvAgreementText.text = "请阅读并同意${AppUtils.getAppName()}"

        mView.tvCancelLogin.setOnClickListener {
            mOnCancelClickListener?.onClick(this)
            mOnConfirmAndCancelClickListener?.onCancel(this)
            // When no cancel listener is set, nothing else would close the dialog, so it is closed
            // here; once either listener is set, closing is left to that listener.
            if (mOnCancelClickListener == null && mOnConfirmAndCancelClickListener == null) {
                dismiss()
            }
        }
        // Both listeners run, the single confirm one first, and the dialog is not dismissed here.
        mView.btnAgreeLogin.setOnClickListener {
            mOnConfirmClickListener?.onClick(this)
            mOnConfirmAndCancelClickListener?.onConfirm(this)
        }
        mView.tvUserAgreement.setOnClickListener {
            dismiss()
            //用户协议地址
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/xieyi.html"))
            // mActivity is set only when the dialog was built from an AppCompatActivity, so with
            // any other context the dialog still closes but no page is opened.
            mActivity?.startActivity(intent)
        }
        mView.tvPrivacyPolicy.setOnClickListener {
            dismiss()
            //隐私政策地址
            val intent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/yinsi.html"))
            mActivity?.startActivity(intent)
        }
    }
    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): AgreementPromptDialog {
        mOnConfirmClickListener = onConfirmClickListener
        return this

    }

    fun setOnCancelClickListener(onCancelClickListener: OnCancelClickListener): AgreementPromptDialog {
        mOnCancelClickListener = onCancelClickListener
        return this
    }

    fun setOnConfirmAndCancelClickListener(onConfirmAndCancelClickListener: OnConfirmAndCancelClickListener): AgreementPromptDialog {
        mOnConfirmAndCancelClickListener = onConfirmAndCancelClickListener
        return this
    }


    interface OnConfirmClickListener {
        fun onClick(hintDialog: AgreementPromptDialog)
    }

    interface OnCancelClickListener {
        fun onClick(hintDialog: AgreementPromptDialog)
    }

    interface OnConfirmAndCancelClickListener {
        fun onConfirm(hintDialog: AgreementPromptDialog)
        fun onCancel(hintDialog: AgreementPromptDialog)
    }
}

/*
 * Shows a consent dialog whose text is built once, at construction, from styled spans with two
 * tappable terms links, and passes the user's choice to a listener the caller supplies. Back press
 * and outside taps cannot close it, so the two buttons are the only exits. Confirm only notifies
 * the listener and leaves closing to it. Cancel notifies the listener, and the dialog closes
 * itself only when no listener is set.
 */
package com.fenritec.partner.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.fenritec.partner.R
import com.fenritec.partner.databinding.DialogPrivacyBinding

class PrivacyDialog(context: Context) : BaseDialog(context) {
    private val mView =
        DataBindingUtil.inflate<DialogPrivacyBinding>(layoutInflater, R.layout.dialog_privacy, null, false)
    /**
     * Null until the setter runs. Both button handlers read this field at click time, so it can be
     * set at any point before the user taps.
     */
    private var mOnConfirmAndCancelClickListener: OnConfirmAndCancelClickListener? = null

    init {
        setContentView(mView.root)
        setDimAmount(0.5F)
        setCancelable(false)
        // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended just
        // before it, so the gray body text and the red link text alternate in append order.
        // create() then writes the finished text into the view.
        mView.tvContent.run {
            SpanUtils.with(this)
                .append("				欢迎使用" + context.getString(R.string.app_name) + "App，在您使用期间需要连接数据网络或者WLAN，产生的流量费用请咨询当地运营商。" + context.getString(R.string.app_name) + "App所采集的信息用于为您提供优质的服务体验，保障您的个人信息，资金安全，请在使用前仔细阅读")
                .setForegroundColor(ContextCompat.getColor(context, R.color.gray_text_666666))
                .append("《用户服务协议》").setClickSpan(object : ClickableSpan() {
                    // Opens the terms page in whatever app handles a view intent. If getActivity()
                    // returns null, the tap does nothing.
                    override fun onClick(widget: View) {
                        getActivity()?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://partner.example/xieyi.html")
                            )
                        )
                    }
                }).setForegroundColor(ContextCompat.getColor(context, R.color.price_red)).append("与")
                .setForegroundColor(ContextCompat.getColor(context, R.color.gray_text_666666))
                .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        getActivity()?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://partner.example/yinsi.html")
                            )
                        )
                    }
                }).setForegroundColor(ContextCompat.getColor(context, R.color.price_red))
                .append("条款，同意后开启我们的服务。\n				在使用" + context.getString(R.string.app_name) + "期间，我们会申请获取您的系统权限 。 为给您提供附近优惠、我们会申请访问位置信息权限；为记录您的登录设备和状态，我们会申请读取您的手机状态和身份。同时，在使用过程中，我们还会申请获取您的手机相册权限、使用照相设备权限、通知权限等。\n				我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。\n				为方便您的查阅，可在登录App后在我的-》设置-》关于我们-》隐私权政策条款中查看完整版隐私政策内容。").setForegroundColor(
                    ContextCompat.getColor(context, R.color.gray_text_666666)
                ).create()
        }
        // With a listener set, closing is left to its onCancel. Without one, the button dismisses
        // the dialog itself, because it is not cancelable any other way.
        mView.btCancel.setOnClickListener {
            mOnConfirmAndCancelClickListener?.onCancel(this)
            if (mOnConfirmAndCancelClickListener == null) {
                dismiss()
            }
        }
        // This handler never dismisses the dialog, so onConfirm must close it. With no listener
        // set, the tap has no effect.
        mView.btConfirm.setOnClickListener {
            mOnConfirmAndCancelClickListener?.onConfirm(this)
        }
    }

    /**
     * Runs on every show, so outside taps can never close the dialog.
     */
    override fun show() {
        setCanceledOnTouchOutside(false)
        super.show()
    }

    /**
     * Returns this so the call can be chained, e.g.
     * PrivacyDialog(ctx).setOnConfirmAndCancelClickListener(l).show().
     */
    fun setOnConfirmAndCancelClickListener(onConfirmAndCancelClickListener: OnConfirmAndCancelClickListener): PrivacyDialog {
        this.mOnConfirmAndCancelClickListener = onConfirmAndCancelClickListener
        return this
    }

    /**
     * Both callbacks receive the dialog, so the caller decides whether to dismiss it.
     */
    interface OnConfirmAndCancelClickListener {
        fun onConfirm(privacyDialog: PrivacyDialog)
        fun onCancel(privacyDialog: PrivacyDialog)
    }
}

/*
 * Builds a general hint dialog with an optional icon, title, main and minor messages and up to two
 * buttons, set up through chainable setters. Most text setters make their view visible when given
 * a value and leave it unchanged when given null. Button clicks go to the registered listeners:
 * cancel closes the dialog by itself only when no listener that handles cancel is set, and confirm
 * never closes it. Hiding one button also hides the divider and gives the other button a
 * background rounded at the bottom.
 */
package com.fenritec.partner.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenritec.partner.R
import com.fenritec.partner.databinding.DialogHintBinding

class HintDialog(context: Context) :
    BaseDialog(context) {
    private var mOnConfirmClickListener: OnConfirmClickListener? = null
    private var mOnCancelClickListener: OnCancelClickListener? = null
    private var mOnConfirmAndCancelClickListener: OnConfirmAndCancelClickListener? = null
    /**
     * Inflated in init, so setters may be called right after construction.
     */
    lateinit var mView: DialogHintBinding

    init {
        mView = DialogHintBinding.inflate(layoutInflater, null, false)
        setContentView(mView.root)
        setDimAmount(0.5f)
        mView.btCancel.setOnClickListener {
            mOnCancelClickListener?.onClick(this)
            mOnConfirmAndCancelClickListener?.onCancel(this)
            // Without a cancel listener nothing else would close the dialog; once one is set,
            // closing is left to it.
            if (mOnCancelClickListener == null && mOnConfirmAndCancelClickListener == null) {
                dismiss()
            }
        }
        // Both confirm listeners run, the single one first; closing the dialog is left to them.
        mView.btConfirm.setOnClickListener {
            mOnConfirmClickListener?.onClick(this)
            mOnConfirmAndCancelClickListener?.onConfirm(this)
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): HintDialog {
        mOnConfirmClickListener = onConfirmClickListener
        return this
    }

    fun setOnCancelClickListener(onCancelClickListener: OnCancelClickListener): HintDialog {
        mOnCancelClickListener = onCancelClickListener
        return this
    }

    fun setOnConfirmAndCancelClickListener(onConfirmAndCancelClickListener: OnConfirmAndCancelClickListener): HintDialog {
        mOnConfirmAndCancelClickListener = onConfirmAndCancelClickListener
        return this
    }

    /**
     * Null leaves the message unchanged. The link movement method lets clickable spans in the text
     * respond to taps.
     */
    fun setMessage(message: CharSequence?): HintDialog {
        message?.let {
            mView.tvMessage.visibility = View.VISIBLE
            mView.tvMessage.text = it
            mView.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    /**
     * Unlike the CharSequence overload, this one does not install the link movement method.
     */
    fun setMessage(@StringRes message: Int?): HintDialog {
        message?.let {
            mView.tvMessage.visibility = View.VISIBLE
            mView.tvMessage.setText(it)
        }
        return this
    }
    /*
     *修改文字大小
     */
    fun setMessageTextSize(size:Float):HintDialog{
        // The size is read in dp, not sp, so it does not follow the system font scale; 14f gives
        // 14 dp. The message is also made visible.
        mView.tvMessage.visibility = View.VISIBLE
        mView.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size)
        return this
    }

    fun messageLinkBold(isBold: Boolean): HintDialog {
        // Fake bold applies to all text drawn with this paint, not only to links.
        val paint: TextPaint? = mView.tvMessage.paint
        paint?.isFakeBoldText = isBold
        return this
    }

    fun setMinorMessage(message: CharSequence?): HintDialog {
        message?.let {
            mView.tvMinorMessage.visibility = View.VISIBLE
            mView.tvMinorMessage.text = it
        }
        return this
    }

    fun setMinorMessage(@StringRes minorMessage: Int?): HintDialog {
        minorMessage?.let {
            mView.tvMinorMessage.visibility = View.VISIBLE
            mView.tvMinorMessage.setText(it)
        }
        return this
    }

    fun setConfirmText(text: String?): HintDialog {
        text?.let {
            mView.btConfirm.visibility = View.VISIBLE
            mView.btConfirm.text = it
        }
        return this
    }

    /**
     * Only sets the text; unlike the String overload it leaves visibility as it is, so a hidden
     * button stays hidden.
     */
    fun setConfirmText(@StringRes text: Int?): HintDialog {
        text?.let {
            mView.btConfirm.setText(it)
        }
        return this
    }

    fun setCancelText(text: String?): HintDialog {
        text?.let {
            mView.btCancel.visibility = View.VISIBLE
            mView.btCancel.text = it
        }
        return this
    }

    /**
     * Only sets the text and leaves the button's visibility unchanged.
     */
    fun setCancelText(@StringRes text: Int?): HintDialog {
        text?.let {
            mView.btCancel.setText(it)
        }
        return this
    }

    fun setTitle(text: String?): HintDialog {
        text?.let {
            mView.tvTitle.visibility = View.VISIBLE
            mView.tvTitle.text = it
        }
        return this
    }

    fun setConfirmTextColor(@ColorInt colorId: Int): HintDialog {
        mView.btConfirm.setTextColor(colorId)
        return this
    }

    fun setCancelTextColor(@ColorInt colorId: Int): HintDialog {
        mView.btCancel.setTextColor(colorId)
        return this
    }

    /**
     * 是否显示标题
     */
    fun isShowTitle(isShow: Boolean): HintDialog {
        mView.tvTitle.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 是否显示默认文字
     */
    fun isShowMessage(isShow: Boolean): HintDialog {
        // Toggles the llMessage container rather than tvMessage alone, so everything inside it is
        // shown or hidden together.
        mView.llMessage.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 是否显示取消按钮
     */
    fun isShowCancelButton(isShow: Boolean): HintDialog {
        // The divider follows the cancel button. When cancel is hidden, confirm is the only button
        // left and gets the bottom-rounded background; showing cancel again does not restore
        // confirm's earlier background.
        mView.btCancel.visibility = if (isShow) View.VISIBLE else View.GONE
        mView.vLine.visibility = if (isShow) View.VISIBLE else View.GONE
        if (!isShow) {
            mView.btConfirm.setBackgroundResource(R.drawable.shape_corners_bottom_6_white)
        }
        return this
    }

    fun setDismissListener(dismiss: DialogInterface.OnDismissListener): HintDialog {
        // Wraps the platform setter so it can be chained with the other setters.
        this.setOnDismissListener(dismiss)
        return this
    }

    /**
     * 是否显示确定按钮
     */
    fun isShowConfirmButton(isShow: Boolean): HintDialog {
        // Mirrors isShowCancelButton; if both are called with false, both buttons and the divider
        // are hidden.
        mView.btConfirm.visibility = if (isShow) View.VISIBLE else View.GONE
        mView.vLine.visibility = if (isShow) View.VISIBLE else View.GONE
        if (!isShow) {
            mView.btCancel.setBackgroundResource(R.drawable.shape_corners_bottom_6_white)
        }
        return this
    }

    // 设置自定义 Icon
    fun setHintIcon(@DrawableRes drawableRes: Int): HintDialog {
        // Makes the icon visible whenever this is called; there is no setter that hides it again.
        mView.ivHintIcon.visibility = View.VISIBLE
        mView.ivHintIcon.setImageResource(drawableRes)
        return this
    }

    interface OnConfirmClickListener {
        fun onClick(hintDialog: HintDialog)
    }

    interface OnCancelClickListener {
        fun onClick(hintDialog: HintDialog)
    }

    interface OnConfirmAndCancelClickListener {
        fun onConfirm(hintDialog: HintDialog)
        fun onCancel(hintDialog: HintDialog)
    }
}

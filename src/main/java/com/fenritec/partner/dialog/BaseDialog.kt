/*
 * Supplies the shared window setup for the app's dialogs: a translucent theme, no title bar, a
 * transparent background, centred gravity and 50% dim, plus chainable setters that edit the stored
 * window layout parameters. show() keeps the window unfocusable while it appears so the immersive
 * full-screen flags can be applied to its decor view. dismiss() cancels any pending auto-close,
 * hides the soft keyboard and skips the real dismiss once the owning activity is destroyed.
 * showDelayed() drives auto-close through a message on the main looper.
 */
package com.fenritec.partner.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Dimension
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.fenritec.partner.R

open class BaseDialog : Dialog {
    /**
     * Non-null only when the context is an AppCompatActivity; when null, show skips the finishing
     * check, dismiss skips keyboard hiding, and super.dismiss always runs.
     */
    var mActivity: AppCompatActivity? = null
    private val handler: Handler
    /**
     * Assigned in the constructor only when the window is non-null; setDimAmount and the size and
     * animation setters need it to have been assigned.
     */
    private lateinit var mAttributes: WindowManager.LayoutParams
    private val mWindow: Window?
    private var isResetCountdown: Boolean

    /**
     * Constructor used by subclasses; it applies the translucent dialog theme through the
     * two-argument constructor.
     */
    constructor(context: Context) : this(context, R.style.Translucent_Dialog) {
        if (context is AppCompatActivity){
            mActivity = context
        }
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        // Message 0 is the auto-close signal; it is handled on the main looper, so dismiss runs on
        // the UI thread.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 0) {
                    dismiss()
                }
            }
        }
        //默认可取消弹窗
        this.setCancelable(true)
        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = this.window
        if (window != null) {
            //去除边角
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            val attributes = window.attributes
            attributes.dimAmount = 0.5f
            mAttributes = attributes
        }
        mWindow = window
        isResetCountdown = true

        if (context is AppCompatActivity){
            mActivity = context
        }
    }

    fun isResetCountdown(isResetCountdown: Boolean) {
        this.isResetCountdown = isResetCountdown
    }

    /**
     * 设置背景阴影
     *
     * @param alpha 透明度百分比
     */
    fun setDimAmount(alpha: Float): BaseDialog {
        mAttributes.dimAmount = alpha
        return this
    }

    /**
     * 设置显示动画
     *
     * @param anim 动画id
     */
    fun setAnima(@StyleRes anim: Int): BaseDialog {
        mWindow?.setWindowAnimations(anim)
        return this
    }
    fun getActivity():AppCompatActivity?{
        return mActivity
    }

    override fun show() {
        // For a finishing activity the call returns early and the dialog stays hidden.
        if (mActivity?.isFinishing == true) {
            return
        }
        val window = this@BaseDialog.window
        // The not-focusable flag is set before super.show and cleared only after the immersive
        // flags are applied, so the window first appears without taking focus and the system bars
        // stay hidden; clearing the flag afterwards lets the dialog take input.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        fullScreenImmersive(this@BaseDialog.window?.decorView)
        this@BaseDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun fullScreenImmersive(view: View?) {
        if (view == null) {
            return
        }
        view.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
    }

    /**
     * 显示并在指定时间后自动关闭
     *
     * @param time 时间 单位ms，-1 时为 10 秒
     */
    fun showDelayed(time: Long) {
        // A value of -1 means a 10 000 ms delay; any other value, e.g. 3000, is the delay in ms.
        // The message is queued before show, so it stays pending even if show returns early.
        if (time == -1L) {
            handler.sendEmptyMessageDelayed(0, 10000)
        } else {
            handler.sendEmptyMessageDelayed(0, time)
        }
        show()
    }

    override fun dismiss() {
        // Drops a pending auto-close, so a timer from an earlier showDelayed cannot close a later
        // showing.
        handler.removeMessages(0)
        mActivity?.let { KeyboardUtils.hideSoftInput(it) }

        // super.dismiss is skipped only once the activity is destroyed and its window is gone.
        //Activity 没有销毁
        if (mActivity?.isDestroyed != true) {
            super.dismiss()
        }
    }
    fun setWidth(@Dimension width: Int): BaseDialog {
        mAttributes.width = width
        // The changed parameters are written back to the window so the new width takes effect;
        // mWindow must be non-null here.
        mWindow!!.attributes = mAttributes
        return this
    }

    fun setHeight(@Dimension height: Int): BaseDialog {
        mAttributes.height = height
        mWindow!!.attributes = mAttributes
        return this
    }

    fun setAnimations(@StyleRes animations: Int): BaseDialog {
        mAttributes.windowAnimations = animations
        mWindow!!.attributes = mAttributes
        return this
    }

    fun setGravity(gravity: Int): BaseDialog {
        mWindow!!.setGravity(gravity)
        return this
    }

}

/*
 * Shows a translucent loading dialog with no title and no dimming, built from the dialog_loading
 * layout, with an optional text line and an optional frame animation. Both constructors run init,
 * which must finish before setMessage, because setMessage relies on the message view that init
 * finds. show starts the animation, then adds the window as not focusable. It applies the
 * immersive full-screen flags to the decor view and makes the window focusable again. dismiss
 * stops the animation before closing.
 */
package com.fenritec.networklibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.fenritec.networklibrary.R

class LoadingDialog : Dialog {
    private var view: View? = null
    /**
     * Stays null unless setAnimation is called, and show and dismiss skip it while it is null.
     */
    private var animation: AnimationDrawable? = null
    private var message: TextView? = null
    private var showBack: Boolean = true

    constructor(context: Context) : super(context, R.style.Translucent_Dialog) {
        init(context)
    }

    constructor(context: Context, showBack: Boolean) : super(context, R.style.Translucent_Dialog) {
        this.showBack = showBack
        init(context)
    }

    fun getAnimation(): AnimationDrawable? {
        return animation
    }

    fun setAnimation(animation: AnimationDrawable?) {
        this.animation = animation
    }

    private fun init(context: Context) {
        setCanceledOnTouchOutside(false)
        // window 设置成透明
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The Android window must get its features before content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout has no parent here, so the root view keeps its own size settings and is then
        // handed to setContentView.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false)

        setContentView(view!!)
        message = view!!.findViewById(R.id.loading_message)
        // 不变暗
        val layoutParams = window!!.attributes
        layoutParams.dimAmount = 0f
    }

    override fun show() {
        // A newly set animation takes effect only on the next show.
        if (null != animation)
            animation!!.start()

        val window = getWindow()
        // The window is added to the screen while it is still unfocusable, and only after that are
        // the system bar flags set on its decor view.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()

        fullScreenImmersive(window?.decorView)
        // The flag is cleared after the immersive flags are applied, so the dialog takes focus
        // again once it is showing.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    //隐藏虚拟按键，并且全屏
    private fun fullScreenImmersive(view: View?) {
        if (null == view) return
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        view.systemUiVisibility = uiOptions
    }

    override fun dismiss() {
        if (null != animation)
            animation!!.stop()
        super.dismiss()
    }

    fun setMessage(msg: String) {
        // The view is forced to VISIBLE only if it was GONE. An INVISIBLE view stays hidden, and
        // the `!!` throws if the layout has no loading_message.
        if (this.message!!.visibility == View.GONE) {
            this.message!!.visibility = View.VISIBLE
        }
        this.message!!.text = msg
    }
}

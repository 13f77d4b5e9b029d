/*
 * Offers two choices, unlock by ad or close, and each one dismisses the dialog before forwarding
 * the tap to an optional listener. Views are looked up only after onCreate sets the layout. show
 * then widens the window once the platform has created it.
 */
package com.fenritec.partner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenritec.partner.R

class UnlockDialog(context: Context) : Dialog(context, R.style.media_BottomDialog) {

    /**
     * Lazy, so the lookup first runs in onCreate after setContentView. Reading it earlier would
     * find no view and cache that result.
     */
    private val btnAd by lazy {
        findViewById<View>(R.id.btn_unlock_by_ad)
    }
    private var adListener: View.OnClickListener? = null
    private var closeListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            // A window feature must be requested before content is set, which is why this comes
            // before setContentView.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(R.layout.dialog_unlock)
        setCanceledOnTouchOutside(false)


        findViewById<View>(R.id.iv_unlock_close)?.setOnClickListener {
            // The dialog is dismissed before the listener runs, so listeners always see it closed.
            dismiss()
            closeListener?.onClick(it)
        }
        btnAd.setOnClickListener {
            dismiss()
            adListener?.onClick(it)
        }
    }

    /**
     * Either listener may be null. The click handlers read these fields at click time, so a later
     * call changes only later taps.
     */
    fun setListener(ad: View.OnClickListener?, close: View.OnClickListener?): UnlockDialog {
        this.adListener = ad
        this.closeListener = close
        return this
    }

    override fun show() {
        // Attributes are changed after super.show(), once the window exists. Clearing the decor
        // padding lets MATCH_PARENT width reach the screen edges.
        super.show()
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            var attributes = window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = attributes
        }
    }
}

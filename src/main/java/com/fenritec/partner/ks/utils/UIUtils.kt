package com.fenritec.partner.ks.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object UIUtils {

    /** Screen width in px; the system metrics stand in when there is no context. */
    @JvmStatic
    fun getScreenWidthInPx(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /**
     * A null context falls back to system metrics. Adding 0.5 rounds half up for positive dp: 3dp
     * at density 1.5 is 4.5 + 0.5, giving 5.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    /** Detaches the view from its parent so it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

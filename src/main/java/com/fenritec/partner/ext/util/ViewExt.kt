package com.fenritec.partner.ext.util

import android.view.View

/** dp to px with this view's screen density, rounded to the nearest pixel. */
fun View.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

package com.fenritec.partner.ext.view

import android.widget.ImageView
import com.fenritec.partner.utils.GlideUtils

/** Loads the url with Glide through GlideUtils, so the common placeholder and error image apply. */
fun ImageView.loadImage(url: String?) {
    // The view's own context is passed, and a null url goes through to GlideUtils unchanged.
    GlideUtils.loadImage(context, url, this)
}

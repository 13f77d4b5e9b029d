/*
 * Glide-backed image loading for PictureSelector, shared as one lazily built instance through
 * createGlideEngine. Each call first checks usable and silently does nothing for a finishing or
 * destroyed activity.
 */
package com.fenritec.partner.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenritec.partner.R
import com.luck.picture.lib.engine.ImageEngine

/** PictureSelector's image loader, backed by Glide. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!usable(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        // Loads a bitmap at 180x180 scaled by 0.5, so about 90x90, then centre-crops it and rounds
        // it with an 8dp radius.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), GlideRoundTransform(8)).placeholder(R.mipmap.error).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        // Grid cells decode at 200x200, centre-cropped, with the error mipmap as placeholder.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.mipmap.error).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pause and resume are skipped for a dead activity, the same as loads.
        if (usable(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (usable(context)) Glide.with(context).resumeRequests()
    }

    /** Glide refuses a destroyed activity. */
    private fun usable(context: Context) = !(context is Activity && (context.isFinishing || context.isDestroyed))

    companion object {
        // by lazy is synchronized by default, so concurrent first calls share one instance.
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}

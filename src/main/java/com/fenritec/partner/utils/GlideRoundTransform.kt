/*
 * Rounds bitmap corners by a dp radius that is converted to px once with the system density.
 */
package com.fenritec.partner.utils

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that rounds the corners by the given radius in dp. */
class GlideRoundTransform(private val radiusDp: Int) : BitmapTransformation() {

    /**
     * For example, 8dp at density 3.0 gives 24.5, which truncates to 24px.
     */
    private val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so results for different radii are never shared.
        messageDigest.update("GlideRoundTransform$radiusDp".toByteArray())
    }

    /**
     * Like the cache key, equals and hashCode depend only on radiusDp.
     */
    override fun equals(other: Any?) = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode() = "GlideRoundTransform$radiusDp".hashCode()
}

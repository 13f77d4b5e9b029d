package com.fenritec.partner.ks.utils

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/** Builds the view of a self-rendered feed ad. */
object FeedAdUtils {

    /**
     * The ad's own view with a close mark on top: a tap on the ad reports a click, the close mark
     * removes the ad and reports the dislike. Null without an ad or an activity.
     */
    @JvmStatic
    fun getFeedAdFromFeedInfo(
        ad: TTFeedAd?,
        activity: Activity?,
        dislikeCallback: TTAdDislike.DislikeInteractionCallback?,
        listener: TTNativeAd.AdInteractionListener?
    ): View? {
        // A missing ad view also returns null, so callers must handle null on every path.
        if (ad == null || activity == null) return null
        val content = ad.adView ?: return null
        // The ad view may still sit in an earlier parent, and addView throws for a view that
        // already has one.
        UIUtils.removeFromParent(content)
        content.setOnClickListener { listener?.onAdClicked(it, ad) }
        val root = FrameLayout(activity)
        root.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(TextView(activity).apply {
            text = "×"
            textSize = 18f
            setTextColor(Color.WHITE)
            // The colour is black at alpha 0x66, about 40% opaque, behind the white mark.
            setBackgroundColor(0x66000000)
            // Padding is in raw pixels, so the mark's size varies with screen density.
            setPadding(16, 0, 16, 0)
            setOnClickListener {
                // The whole wrapper is removed, so the ad and its close mark leave the host
                // together.
                UIUtils.removeFromParent(root)
                dislikeCallback?.onSelected(0, "关闭", false)
            }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Show is reported when the view is built, before the caller attaches it.
        listener?.onAdShow(ad)
        return root
    }
}

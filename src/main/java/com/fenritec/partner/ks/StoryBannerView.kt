/*
 * Banner widget for the SDK's NovBannerView: it reports whatever height its owner last set and
 * reacts to a theme change only by showing a long toast with the color value.
 */
package com.fenritec.partner.ks

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.annotation.ColorInt
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView

/**
 * 短剧组件：NovBannerView。
 */
class StoryBannerView(context: Context, attrs: AttributeSet? = null) : AbsNovBannerView(context, attrs) {
    /**
     * Stays 0 until setRealMeasureHeight is called, since nothing here derives it from layout.
     */
    private var realMeasureHeight = 0
    override fun getRealMeasureHeight(): Int {
        return realMeasureHeight
    }

    fun setRealMeasureHeight(realMeasureHeight: Int) {
        this.realMeasureHeight = realMeasureHeight
    }

    override fun updateByTheme(@ColorInt currentThemeColor: Int) {
        Toast.makeText(getContext(), "当前主题色：@ColorInt=$currentThemeColor", Toast.LENGTH_LONG).show()
    }
}

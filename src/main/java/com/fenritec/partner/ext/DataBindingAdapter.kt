/*
 * Defines two data-binding attributes for ImageView. Each one passes the bound URL, which may be
 * null, and the view's context to GlideUtils for loading.
 */
package com.fenritec.partner.ext

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.fenritec.partner.utils.GlideUtils
import kotlin.jvm.JvmStatic

class DataBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("android:loadUrl")
        fun loadImage(imageView: ImageView, url: String?){
            GlideUtils.loadImage(imageView.context,url,imageView)
        }

        /**
         * This works the same as loadImage but uses GlideUtils' circle head loader.
         */
        @JvmStatic
        @BindingAdapter("android:loadCircleHeadImage")
        fun loadCircleHeadImage(imageView: ImageView, url: String?){
            GlideUtils.loadCircleHeadImage(imageView.context,url,imageView)
        }
    }
}

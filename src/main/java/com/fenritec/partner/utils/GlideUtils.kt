/*
 * Wraps Glide loads into an ImageView behind null-tolerant static helpers. Most helpers build
 * RequestOptions with placeholder and error images and pass them to initGlide. initGlide skips
 * destroyed Activities, asks for RGB_565 decoding and sends the URL through formatImageUrl. For
 * two image hosts, formatImageUrl appends a resize query sized to the laid-out view. loadImages
 * and both loadCornersImage overloads call Glide directly with CenterCrop and no URL rewrite.
 */
package com.fenritec.partner.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fenritec.partner.R
import com.fenritec.partner.ext.util.dp2px

/**
 *  Glide图片加载方法封装
 */
object GlideUtils {

    /**
     * All six default image fields point at the same R.mipmap.error resource, so loading and
     * failure states look alike.
     */
    private val PLACEHOLDER_LOAD = R.mipmap.error   //加载中的图片

    private val PLACEHOLDER_ERROR = R.mipmap.error  //加载失败的图片

    private val USER_HEAD_IMG_ERROR = R.mipmap.error // 用户头像，加载失败的图片

    private val GOOD_IMG = R.mipmap.error

    private val PLACEHOLDER_CIRCLE_ERROR = R.mipmap.error

    private val PLACEHOLDER_CIRCLE_LOAD = R.mipmap.error

    /**
     * 加载普通图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadImages(context: Context?, url: Any?, view: ImageView?) {
        // A null context or view, or a destroyed Activity, makes the call a silent no-op.
        if (context == null || view == null || context is Activity && context.isDestroyed) return

        val options = RequestOptions()
            .error(PLACEHOLDER_ERROR)
            .placeholder(PLACEHOLDER_LOAD)

        // This loads through Glide.with(view) directly, so it skips the RGB_565 decoding and URL
        // resizing in initGlide.
        Glide.with(view).load(url).apply(options).transform(CenterCrop()).into(view)
    }
    

    /**
     * 加载普通图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadImage(context: Context?, url: Any?, view: ImageView?) {
        // The loadImage overloads check only for nulls here; the destroyed-Activity check happens
        // in initGlide.
        if (context == null || view == null) return
        val options = RequestOptions()
            .error(PLACEHOLDER_ERROR)
            .placeholder(PLACEHOLDER_LOAD)
        initGlide(context, url, options, view)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: Any?, placeholder: Int, view: ImageView?) {
        if (context == null || view == null) return
        val options = RequestOptions()
            .error(placeholder)
            .placeholder(placeholder)
        initGlide(context, url, options, view)
    }

    /**
     * This overload and the Drawable and Int loadCircleImage overloads require a non-null url.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: Any, placeholder: Drawable, view: ImageView?) {
        if (context == null || view == null) return
        val options = RequestOptions()
            .error(placeholder)
            .placeholder(placeholder)
        initGlide(context, url, options, view)
    }

    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadCircleImage(context: Context?, url: Any?, view: ImageView?) {
        if (context == null || view == null) return
        // Errors and placeholders use the circle defaults on top of the circle crop.
        val options = RequestOptions.circleCropTransform()
            .error(PLACEHOLDER_CIRCLE_ERROR)
            .placeholder(PLACEHOLDER_CIRCLE_LOAD)
        initGlide(context, url, options, view)
    }

    /**
     * 加载圆角图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadRoundReckImage(context: Context?, url: Any?, view: ImageView?) {
        if (context == null || view == null) return
        // The 5 dp corner radius is converted through view.dp2px before building RoundedCorners.
        val options = RequestOptions.bitmapTransform(RoundedCorners(view.dp2px(5)))
            .error(PLACEHOLDER_CIRCLE_ERROR)
            .placeholder(PLACEHOLDER_CIRCLE_LOAD)
        initGlide(context, url, options, view)
    }

    /**
     * 加载圆形图片（用户头像）
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadCircleHeadImage(context: Context?, url: Any?, view: ImageView?) {
        if (context == null || view == null) return
        val options = RequestOptions.circleCropTransform()
            .error(USER_HEAD_IMG_ERROR)
            .placeholder(USER_HEAD_IMG_ERROR)
        initGlide(context, url, options, view)
    }

    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadCircleImage(context: Context?, url: Any, placeholder: Drawable, view: ImageView?) {
        if (context == null || view == null) return
        val options = RequestOptions.circleCropTransform()
            .error(placeholder)
            .placeholder(placeholder)
        initGlide(context, url, options, view)
    }

    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param view
     */
    @JvmStatic
    fun loadCircleImage(context: Context?, url: Any, placeholder: Int, view: ImageView?) {
        if (context == null || view == null) return
        val options = RequestOptions.circleCropTransform()
            .error(placeholder)
            .placeholder(placeholder)
        initGlide(context, url, options, view)
    }

    /**
     * 加载图片圆角
     * @param context
     * @param url
     * @param cornersSize_Dp 图片圆角的大小dp
     * @param view
     */
    @JvmStatic
    fun loadCornersImage(context: Context?, url: Any?, cornersSize_Dp: Int, view: ImageView?) {
        // cornersSize_Dp is passed unchanged to GlideRoundTransform, which runs after CenterCrop.
        if (context == null || view == null || context is Activity && context.isDestroyed) return
        val options = RequestOptions()
            .error(PLACEHOLDER_ERROR)
            .placeholder(PLACEHOLDER_LOAD)
        // This bypasses initGlide, so there is no RGB_565 and no resize parameters appended to
        // the URL.
        Glide.with(context)
            .load(url)
            .apply(options)
            .transform(CenterCrop(), GlideRoundTransform(cornersSize_Dp))
            .into(view)
    }

    /**
     * 加载图片圆角
     * @param context
     * @param url
     * @param cornersSize_Dp 图片圆角的大小dp单位
     * @param defImage   加载中及加载失败显示的图片
     * @param view
     */
    @JvmStatic
    fun loadCornersImage(
        context: Context?,
        url: Any?,
        cornersSize_Dp: Int,
        defImage: Int,
        view: ImageView?
    ) {
        // Like the other overload, except defImage serves as both placeholder and error image.
        if (context == null || view == null || context is Activity && context.isDestroyed) return
        val options = RequestOptions()
            .error(defImage)
            .placeholder(defImage)
        Glide.with(context)
            .load(url)
            .apply(options)
            .transform(CenterCrop(), GlideRoundTransform(cornersSize_Dp))
            .into(view)
    }

    /**
     * 自定义加载属性
     * @param context
     * @param url
     * @param requestOptions
     * @param view
     */
    @JvmStatic
    fun loadImageCustomOptions(
        context: Context?,
        url: Any?,
        requestOptions: RequestOptions,
        view: ImageView?
    ) {
        if (context == null || view == null) return
        // initGlide adds PREFER_RGB_565 to the caller's options.
        initGlide(context, url, requestOptions, view)
    }

    /**
     * @param context
     * @param url
     * @param requestOptions
     * @param view
     */
    @JvmStatic
    private fun initGlide(context: Context?, url: Any?, requestOptions: RequestOptions, view: ImageView?) {
        // Glide.with throws for a destroyed Activity, so the load is dropped instead.
        if (context is Activity && context.isDestroyed) {
            return
        }
        // A null context fails the Activity test above and is caught here.
        if (context == null || view == null) return

        Glide.with(context)
            .load(formatImageUrl(url, view))
            .apply(requestOptions.format(DecodeFormat.PREFER_RGB_565))
            .into(view)
    }

    /**
     * 为图片服务器上的图片链接追加按控件尺寸缩放的参数
     */
    @JvmStatic
    private fun formatImageUrl(url: Any?, view: ImageView?): Any? {
        // Without a view the URL is returned untouched.
        if (view == null) return url
        var target: Any? = url
        // Only string URLs are rewritten, and only once the view has a measured size; a load
        // before layout fetches the full image.
        if (target is String && view.width != 0 && view.height != 0) {
            //只设置了图片链接
            if (target.contains("x-oss-process=image")) {//已经处理过
                return target
            }
            // Only the two listed hosts get resize parameters; any other URL passes through
            // unchanged.
            if (target.contains("//img-bucket.example")
                || target.contains("//files.example")) {
                var connector = "?"
                if (target.contains("?")) {
                    connector = "&"
                }
                // Width and height are the view's pixel size, so the server can return an image
                // already scaled to the view.
                target = (target + connector + "x-oss-process=image/resize,w_"
                        + view.width + ",h_" + view.height)
            }
        }
        return target
    }
}

/*
 * Full-screen, swipeable preview of a list of image URLs. start packs the URLs into a string-array
 * extra, and initView unpacks them into a banner. The nested adapter supplies a full-size
 * PhotoView for each page, and the activity's subclass loads each URL into it with Glide.
 * Auto-looping is turned off, and a circle indicator shows the current image.
 */
package com.fenritec.partner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivityImagePreviewBinding
import com.fenritec.partner.viewmodel.AppViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

class ImagePreviewActivity: BaseActivity<AppViewModel, ActivityImagePreviewBinding>() {

    companion object{

        const val KEY_IMAGES = "images"

        @JvmStatic
        fun start(context: Context, data: List<String>){
            val intent = Intent(context, ImagePreviewActivity::class.java)
            // Sent as an array because Intent extras take String arrays, not Kotlin lists;
            // KEY_IMAGES must match the key read in initView.
            intent.putExtra(KEY_IMAGES, data.toTypedArray())
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        val imageUrls = intent.getStringArrayExtra(KEY_IMAGES)!!.toMutableList()
        mDatabind.banner.setAdapter(object: BannerImageAdapter<String>(imageUrls){
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                // Glide is tied to the page's view, and the URL string is loaded as given.
                Glide.with(holder.itemView).load(data).into(holder.imageView)
            }
        })
        // Turned off so the viewer changes images only when the user swipes.
        mDatabind.banner.isAutoLoop(false)
        mDatabind.banner.setIndicator(CircleIndicator(this))
        mDatabind.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(5F))

    }


    /**
     * Creates every page's holder around a PhotoView but leaves binding to subclasses, which must
     * override onBindView.
     */
    abstract class BannerImageAdapter<T>(mData: List<T>): BannerAdapter<T, BannerImageHolder>(mData){

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            val imageView = PhotoView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_CENTER shows the whole image inside the page without cropping.
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return BannerImageHolder(imageView)
        }
    }
}

/*
 * Binds each DJX drama to an item_djx_video card: Glide loads the cover, the title is set as is,
 * and SpanUtils builds the blurb from the drama's type, status and episode total.
 */
package com.fenritec.partner.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.partner.R

/**
 * @Class:      DjVideoItemAdapter
 * @Package:    com.fenritec.partner.ui.adapter
 */
class DjVideoItemAdapter : BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_djx_video) {
    override fun convert(holder: BaseViewHolder, item: DJXDrama) {
        // Error and placeholder both reuse the drawable the image view holds at bind time, so a
        // recycled card keeps its earlier picture until the new cover arrives or fails.
        Glide.with(context)
            .load(item.coverImage)
            .apply(
                RequestOptions()
                    .error(holder.getView<ImageView>(R.id.item_iv_card_child_icon).drawable)
                    .placeholder(holder.getView<ImageView>(R.id.item_iv_card_child_icon).drawable)
            )
            .into(holder.getView(R.id.item_iv_card_child_icon))
        holder.setText(R.id.item_tv_card_child_title, item.title)
        // 状态 更新至1084集
        val spanUtils = SpanUtils.with(holder.getView<TextView>(R.id.item_tv_card_child_vod_blurb)).append(
            item.type
        )
            .append(" ")
        // Status 0 adds 全 and 1 adds 更新至; any other status adds nothing, so type T, status 1 and
        // total 1084 give "T 更新至1084集".
        when (item.status) {
            0 -> spanUtils.append("全")
            1 -> spanUtils.append("更新至")
            else -> {}
        }
        spanUtils.append("${item.total}集")
        spanUtils.create()
    }
}

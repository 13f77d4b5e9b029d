/*
 * Binds each NovStory to an item_nov card, showing its cover through the project's loadImage
 * extension, its title, its content text in the blurb slot and its category name.
 */
package com.fenritec.partner.ui.adapter

import android.widget.ImageView
import com.bytedance.sdk.nov.api.model.NovStory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.partner.R
import com.fenritec.partner.ext.view.loadImage

class NovItemAdapter : BaseQuickAdapter<NovStory, BaseViewHolder>(R.layout.item_nov) {
    override fun convert(holder: BaseViewHolder, item: NovStory) {
        holder.getView<ImageView>(R.id.item_iv_card_child_icon).loadImage(item.coverImage)
        holder.setText(R.id.item_tv_card_child_title, item.title)
        holder.setText(R.id.item_tv_card_child_vod_blurb, item.content)
        holder.setText(R.id.tvClassifyName, item.categoryName)
    }
}

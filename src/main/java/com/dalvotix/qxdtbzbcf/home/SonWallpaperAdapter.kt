/*
 * Binds wallpaper items into cells from item_son_wallpaper, loading each url into a
 * RoundedImageView. It styles the label image by price the same way NewSonWallpaperAdapter does,
 * but leaves corner radius unchanged by position.
 */
package com.dalvotix.qxdtbzbcf.home

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.dp2px
import com.belnevel.common.ext.loadImage
import com.dalvotix.qxdtbzbcf.R
import com.makeramen.roundedimageview.RoundedImageView
import java.math.BigDecimal

class SonWallpaperAdapter : BaseQuickAdapter<WallpaperListBean, QuickViewHolder>() {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WallpaperListBean?) {
        item?.let {
            Log.e("tag", it.url)
            holder.getView<RoundedImageView>(R.id.rImage).apply {
                loadImage(item.url)
            }
            holder.getView<ImageView>(R.id.imLabe).apply {
                // The label is selected only when compareTo returns 1, meaning price is above
                // zero. A zero, negative or null price leaves it unselected.
                isSelected = item.price?.compareTo(BigDecimal.ZERO) == 1
                // The cast needs the label's parent to be a ConstraintLayout. Reassigning the
                // params makes the view lay out again: 20x20 dp with a 4 dp margin when priced,
                // otherwise 35x16 dp with a 6 dp margin.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(4) else context.dp2px(6)
                    width = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(35)
                    height = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(16)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_son_wallpaper, parent)
    }
}

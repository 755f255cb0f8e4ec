/*
 * Binds each wallpaper item to a row showing its image and a label icon whose look depends on
 * whether the item has a positive price. Rows are recycled, so every bind sets the margins and
 * sizes for both cases rather than only changing them for one. The row layout is
 * item_wallpaper_computer, and its views sit in a ConstraintLayout.
 */
package com.dalvotix.qxdtbzbcf.computer

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.dp2px
import com.belnevel.common.ext.loadImage
import com.dalvotix.qxdtbzbcf.R
import java.math.BigDecimal

class ComputerWallpaperAdapter : BaseQuickAdapter<WallpaperListBean, QuickViewHolder>() {
    /**
     * A null item leaves the recycled row as it was.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WallpaperListBean?) {
        item?.let {
            val imageView = holder.getView<ImageView>(R.id.rImg)
            imageView.loadImage(item.url)

            // The first row has no top gap and every later row has 10dp, so the list starts flush
            // with its container.
            if (position == 0) {
                val layoutParams =
                    imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                imageView.layoutParams = layoutParams
            } else {
                val layoutParams =
                    imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = dp2px(context, 10)
                imageView.layoutParams = layoutParams
            }

            val imLabe = holder.getView<ImageView>(R.id.imLabe)
            // BigDecimal.compareTo returns 1 only when price is above zero. A null price makes the
            // comparison null, so it counts as not priced.
            imLabe.isSelected = item.price?.compareTo(BigDecimal.ZERO) == 1
            val layoutParams = imLabe.layoutParams as ConstraintLayout.LayoutParams
            // A priced item gets a 20x20dp label with a 4dp top margin. Zero, negative or null
            // prices get a 35x16dp label with a 6dp margin.
            layoutParams.topMargin =
                if (item.price?.compareTo(BigDecimal.ZERO) == 1) dp2px(
                    context,
                    4
                ) else dp2px(context, 6)
            layoutParams.width =
                if (item.price?.compareTo(BigDecimal.ZERO) == 1) dp2px(context, 20) else dp2px(
                    context,
                    35
                )
            layoutParams.height =
                if (item.price?.compareTo(BigDecimal.ZERO) == 1) dp2px(context, 20) else dp2px(
                    context,
                    16
                )
            imLabe.layoutParams = layoutParams

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            R.layout.item_wallpaper_computer, parent
        )
    }
}

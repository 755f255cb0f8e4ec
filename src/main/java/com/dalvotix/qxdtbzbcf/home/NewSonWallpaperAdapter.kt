/*
 * Binds wallpaper items into cells from item_son_wallpaper_new, loading each url into a
 * RoundedImageView and styling a label image by price. The corner radius depends on position, so
 * the first and last cells round the outer ends of the run.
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

class NewSonWallpaperAdapter : BaseQuickAdapter<WallpaperListBean, QuickViewHolder>() {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WallpaperListBean?) {

        item?.let {
            Log.e("tag", it.url)

            holder.getView<RoundedImageView>(R.id.rImage).apply {
                loadImage(item.url)
                // The radius order is topLeft, topRight, bottomLeft, bottomRight, so position 0
                // rounds its left side and the last position rounds its right side. With a single
                // item, only this first branch runs.
                if (position == 0) {
                    setCornerRadius(context.dp2px(12).toFloat(), 0f, context.dp2px(12).toFloat(), 0f)
                } else if (position == items.size - 1) {
                    setCornerRadius(0f, context.dp2px(12).toFloat(), 0f, context.dp2px(12).toFloat())
                } else {
                    // Middle cells are reset to square corners because recycled holders can keep
                    // radii set for an earlier first or last position.
                    setCornerRadius(0f, 0f, 0f, 0f)
                }
            }

            holder.getView<ImageView>(R.id.imLabe).apply {
                // BigDecimal.compareTo returns 1 only when price is above 0. A null price gives
                // null == 1, which is false. So price 0 or null means not selected, 35x16 dp, top
                // margin 6 dp. Price 2.5 means selected, 20x20 dp, top margin 4 dp.
                isSelected = item.price?.compareTo(BigDecimal.ZERO) == 1
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(35)
                    height = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(16)
                    topMargin = if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(4) else context.dp2px(6)
                }
            }

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_son_wallpaper_new, parent)
    }
}

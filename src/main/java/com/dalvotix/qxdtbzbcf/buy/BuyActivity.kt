/*
 * Declares an activity bound to ActivityBuyBinding and MineViewModel that holds page counters and
 * a wallpaper list adapter. The adapter inflates item_wallpaper rows, loads each item's url into
 * an image and marks a label view selected for items with a positive price.
 */
package com.dalvotix.qxdtbzbcf.buy

import android.os.Bundle
import android.widget.ImageView
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.loadImage
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.ActivityBuyBinding
import com.dalvotix.qxdtbzbcf.mine.MineViewModel
import java.math.BigDecimal

class BuyActivity : BaseMvvmActivity<ActivityBuyBinding,MineViewModel>() {

    private var pageNum = 1
    private val pageSize = 10

    /**
     * Binding skips null items. The label's selected state is true only when price is strictly
     * positive: BigDecimal.compareTo returns -1, 0 or 1, so 1.50 gives 1 and is selected, 0.00
     * gives 0 and is not, and a null price makes the whole expression null, which does not equal
     * 1.
     */
    private val wallpaperAdapter = object : BaseQuickAdapter<WallpaperListBean, QuickViewHolder>(){
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: WallpaperListBean?
        ) {
            item?.let {
                holder.getView<ImageView>(R.id.rImg)
                    .loadImage(it.url)
                holder.getView<ImageView>(R.id.imLabe).isSelected =
                    it.price?.compareTo(BigDecimal.ZERO) == 1
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_wallpaper,parent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun observeViewModel() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Supplies the MineViewModel class, matching the second type argument of the base activity.
     */
    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }
}

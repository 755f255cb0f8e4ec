/*
 * Binds each VipBean to an item_vip_list row: the title with a fallback, a recommend badge, the
 * formatted amount, two optional description lines and the selected or unselected look. Which row
 * is selected is taken from VipActivity.selectedPosition at bind time, so the activity must rebind
 * after changing it.
 */
package com.dalvotix.qxdtbzbcf.vip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.bean.VipBean
import com.belnevel.common.ext.formatAmount
import com.dalvotix.qxdtbzbcf.R

class VipAdapter(private val activity: VipActivity) :
    BaseQuickAdapter<VipBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VipBean?) {
        // A null item is skipped, so a recycled row keeps its previous content.
        item?.let {
            holder.setText(R.id.tvTitle, it.title.ifEmpty { "未知套餐" })
            val tvRecommend = holder.getView<TextView>(R.id.tvRecommend)
            // The badge shows only when recommend is exactly "1"; any other value hides it with
            // GONE so it takes no space.
            if (it.recommend == "1") {
                tvRecommend.visibility = View.VISIBLE
                tvRecommend.text = "推荐"
            } else {
                tvRecommend.visibility = View.GONE
            }
            holder.setText(R.id.tvMoney, formatAmount(it.amount))
            // Visibility is set in both branches because holders are recycled, and a row that
            // showed text earlier must hide it again.
            if (it.content1.isNullOrBlank()) {
                holder.setGone(R.id.tvMsg1, true)
            } else {
                holder.setGone(R.id.tvMsg1, false)
                holder.setText(R.id.tvMsg1, it.content1)
            }
            if (it.content2.isNullOrBlank()) {
                holder.setGone(R.id.tvMsg2, true)
            } else {
                holder.setGone(R.id.tvMsg2, false)
                holder.setText(R.id.tvMsg2, it.content2)
            }
            val rootView = holder.itemView.findViewById<ConstraintLayout>(R.id.rootView)!!
            val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
            // Both branches set the background and the icon so that a recycled row never keeps a
            // stale selected look.
            if (holder.adapterPosition == activity.selectedPosition) {
                rootView.setBackgroundResource(R.drawable.bg_vip_select)
                ivSelect.setImageResource(R.mipmap.icon_select)
            } else {
                rootView.setBackgroundResource(R.drawable.bg_vip_unselect)
                ivSelect.setImageResource(R.mipmap.icon_unselect)
            }
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_vip_list, parent)
    }
}

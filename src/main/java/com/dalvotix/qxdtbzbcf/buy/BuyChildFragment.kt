/*
 * Shows one tab of purchased wallpapers, either phone (type 0) or computer (type 1), with
 * pull-to-refresh and load-more. newInstance stores the type in the arguments. startOperate reads
 * the type back, then picks a two-column grid or a vertical list, wires up the empty view and the
 * click handlers, and registers the refresh listeners. Refresh, load-more and onResume all request
 * data through viewModel.wallpaperBuyList using the shared pageNum. The observer checks that same
 * pageNum to decide whether to replace the list or append to it.
 */
package com.dalvotix.qxdtbzbcf.buy

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseDifferAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.loadImage
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.MainActivity
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentCollectChildBinding
import com.dalvotix.qxdtbzbcf.mine.MineViewModel
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.makeramen.roundedimageview.RoundedImageView
import java.math.BigDecimal

class BuyChildFragment : BaseFragment<FragmentCollectChildBinding, MineViewModel>() {
    companion object {
        private const val ARG_TYPE = "type"

        /**
         * Keeping the type in the arguments Bundle lets the framework restore it when it
         * re-creates the fragment.
         */
        fun newInstance(type: Int): BuyChildFragment {
            val fragment = BuyChildFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both adapter callbacks read this field. It must be set before any rows are created, which is
     * why startOperate assigns it before attaching the adapter.
     */
    private var wallpaperType = 0 // 0为手机壁纸，1为电脑壁纸
    /**
     * Pages are 1-based. Refresh and onResume reset this to 1 and load-more increments it. The
     * observer treats 1 as "replace the list" and any other value as "append".
     */
    private var pageNum = 1
    private val pageSize = 10

    private val wallpaperAdapter =
        object : BaseDifferAdapter<WallpaperListBean, QuickViewHolder>(EntityDiffCallback()) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: WallpaperListBean?
            ) {
                item?.let {
                    if (wallpaperType == 0) {
                        holder.getView<RoundedImageView>(R.id.rImage).loadImage(it.url)
                    } else {
                        holder.getView<ImageView>(R.id.rImg).loadImage(it.url)
                    }
                    holder.getView<ImageView>(R.id.imLabe).isSelected =
                        it.price?.compareTo(BigDecimal.ZERO) == 1
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                // The row layout depends only on the fragment's type; viewType is not used.
                return QuickViewHolder(
                    if (wallpaperType == 0) R.layout.item_wallpaper else R.layout.item_wallpaper_computer,
                    parent
                )
            }

        }

    override fun startOperate() {
        // If ARG_TYPE is absent, getInt falls back to 0, the phone type.
        wallpaperType = arguments?.getInt(ARG_TYPE, 0)!!

        mBinding.rcvLise.layoutManager =
            if (wallpaperType == 0) GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The grid has two spans. When the adapter holds only the empty-view slot
                    // (itemCount 1 and getItem(0) is null), that slot takes both spans so it fills
                    // the width. A single real item gives a non-null getItem and takes one span.
                    override fun getSpanSize(position: Int): Int {
                        // 判断是否为空布局
                        val isEmptyItem =
                            wallpaperAdapter.itemCount == 1 && wallpaperAdapter.getItem(position) == null
                        return if (isEmptyItem) 2 else 1
                    }
                }
            } else LinearLayoutManager(context)
        mBinding.rcvLise.adapter = wallpaperAdapter
        // 初始化数据
        wallpaperAdapter.submitList(ArrayList())
        wallpaperAdapter.isEmptyViewEnable = true
        val emptyView = layoutInflater.inflate(R.layout.empty_view, mBinding.rcvLise, false)
        wallpaperAdapter.emptyView = emptyView
        // The bottom padding of 400 pixels lifts the empty view's content upward.
        emptyView.setPadding(0, 0, 0, 400)
        val llGd = emptyView.findViewById<LinearLayoutCompat>(R.id.llGd)!!
        // This requires the host activity to be MainActivity, otherwise the cast throws. It
        // switches to bottom tab 0 and then pops the fragment back stack.
        llGd.setOnFastClickListener {
            (requireActivity() as MainActivity).handleBottomNavigationClick(0)
            requireActivity().supportFragmentManager.popBackStack()
        }
        wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    requireActivity(),
                    WallpaperActivity::class.java
                ).apply {
                    // The tapped item is passed to WallpaperActivity under the key
                    // "wallpaperBean".
                    putExtra("wallpaperBean", wallpaperAdapter.getItem(position))
                }
            )
        }
        mBinding.refresh.setOnRefreshListener {
            pageNum = 1
            viewModel.wallpaperBuyList(wallpaperType, 1, pageNum, pageSize)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page number is incremented before the request, so when the result arrives the
            // observer sees pageNum above 1 and appends.
            pageNum++
            viewModel.wallpaperBuyList(wallpaperType, 1, pageNum, pageSize)
        }
    }

    override fun observeViewModel() {
        viewModel.wallpaperBuyListLiveData.observe(this) { data ->
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
            if (pageNum == 1) {
                wallpaperAdapter.submitList(data.toMutableList())
            } else {
                wallpaperAdapter.addAll(data.toMutableList())
            }
            // With pageSize 10, a result of 7 items disables load-more, while a full 10 re-enables
            // it.
            if (data.size < pageSize) {
                mBinding.refresh.setNoMoreData(true)
            } else {
                mBinding.refresh.setNoMoreData(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every time the fragment resumes, page 1 is requested again and the result replaces the
        // current list.
        pageNum = 1
        viewModel.wallpaperBuyList(wallpaperType, 1, pageNum, pageSize)
    }

    override fun clickListener() {

    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * Items count as the same when their ids match. Their contents count as the same when the
     * beans are equal under ==.
     */
    class EntityDiffCallback : DiffUtil.ItemCallback<WallpaperListBean>() {
        override fun areItemsTheSame(oldItem: WallpaperListBean, newItem: WallpaperListBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: WallpaperListBean, newItem: WallpaperListBean): Boolean {
            return oldItem == newItem
        }
    }
}

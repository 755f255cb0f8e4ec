/*
 * Shows a paged list of removed wallpapers of one kind, chosen by the type argument. Type 0 gives
 * a two-column grid of phone wallpapers; any other value gives a single-column list of computer
 * wallpapers. startOperate reads the type, sets up the layout manager and empty view, and wires
 * pull-to-refresh and load-more to request pages from MineViewModel. Results come back through
 * wallpaperBuyListLiveData, and pageNum decides whether a page replaces or extends the adapter's
 * list.
 */
package com.dalvotix.qxdtbzbcf.buy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.makeramen.roundedimageview.RoundedImageView
import java.math.BigDecimal

/**
 * 已下架壁纸列表子页面
 */
class RemovedShelvesChildFragment : BaseFragment<FragmentCollectChildBinding,MineViewModel>() {
    companion object {
        private const val ARG_TYPE = "type"

        /**
         * Stores the type in the arguments bundle so it survives fragment recreation; startOperate
         * reads it back, and its !! throws if the fragment has no arguments.
         */
        fun newInstance(type: Int): RemovedShelvesChildFragment {
            val fragment = RemovedShelvesChildFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
    //0手机壁纸 1电脑壁纸
    var wallpaperType = 0
    /**
     * 分页
     */
    private var pageNum = 1
    /**
     * Sent with each request and also used in observeViewModel as the threshold: a page shorter
     * than this marks the end of the data.
     */
    private val pageSize = 10
    //壁纸列表
    private val wallpaperAdapter =
        object : BaseDifferAdapter<WallpaperListBean, QuickViewHolder>(EntityDiffCallback()) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: WallpaperListBean?
            ) {
                item?.let {
                    // Must match the value onCreateViewHolder used, since each branch looks up a
                    // view id that exists only in its own item layout.
                    if (wallpaperType == 0) {
                        //手机壁纸
                        holder.getView<RoundedImageView>(R.id.rImage)
                            .loadImage(it.url)
                    } else {
                        //电脑壁纸
                        holder.getView<ImageView>(R.id.rImg)
                            .loadImage(it.url)
                    }
                    // BigDecimal.compareTo returns 1 only when the price is above zero, so the
                    // label is selected for paid wallpapers; a null price yields null, which is
                    // not 1, leaving it unselected.
                    holder.getView<ImageView>(R.id.imLabe).isSelected =
                        it.price?.compareTo(BigDecimal.ZERO) == 1
                    holder.getView<LinearLayout>(R.id.removeTheMask).visibility = View.VISIBLE
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                val layout = if (wallpaperType == 0) {
                    //手机壁纸
                    R.layout.item_wallpaper
                } else {
                    //电脑壁纸
                    R.layout.item_wallpaper_computer
                }
                return QuickViewHolder(layout, parent)
            }
        }
    override fun startOperate() {
        // Set before the adapter is attached so the first onCreateViewHolder picks the right
        // layout; getInt falls back to 0 when the key is missing.
        wallpaperType = arguments?.getInt(ARG_TYPE, 0)!!
        mBinding.rcvLise.apply {
            if (wallpaperType == 0) {
                val mLayoutManager = GridLayoutManager(this@RemovedShelvesChildFragment.context, 2)
                mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With exactly one adapter item and no data at that position, such as the
                        // empty view on an empty list, the cell spans both columns; each real
                        // wallpaper takes one column.
                        return if (wallpaperAdapter.itemCount == 1 && wallpaperAdapter.getItem(position) == null) {
                            2
                        } else {
                            1
                        }
                    }
                }
                layoutManager = mLayoutManager
            } else {
                layoutManager = LinearLayoutManager(this@RemovedShelvesChildFragment.context)
            }
            adapter = wallpaperAdapter
        }
        // An empty starting list lets the empty view show until the first page arrives.
        wallpaperAdapter.submitList(ArrayList())
        wallpaperAdapter.isEmptyViewEnable = true
        val emptyView = layoutInflater.inflate(R.layout.empty_view, mBinding.rcvLise, false)
        wallpaperAdapter.emptyView = emptyView
        emptyView.setPadding(0, 0, 0, 400)
        // Switches the main activity to its first bottom tab, then pops back-stack entries
        // immediately, one at a time, until none remain.
        emptyView.findViewById<View>(R.id.llGd)!!.setOnFastClickListener {
            (requireActivity() as MainActivity).handleBottomNavigationClick(0)
            val fragmentManager = requireActivity().supportFragmentManager
            while (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
            }
        }
        mBinding.refresh.setOnRefreshListener {
            // Restarting at page 1 makes observeViewModel replace the list instead of appending to
            // it.
            pageNum = 1
            viewModel.wallpaperBuyList(wallpaperType,0,pageNum,pageSize)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Incremented before the request, so the page that comes back has pageNum above 1 and
            // is appended; after page 1 this requests page 2.
            pageNum++
            viewModel.wallpaperBuyList(wallpaperType,0,pageNum,pageSize)
        }
    }

    override fun clickListener() {
    }

    override fun observeViewModel() {
        //下架壁纸
        viewModel.wallpaperBuyListLiveData.observe(this){
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
            if(pageNum == 1){
                wallpaperAdapter.submitList(it.toMutableList())
            }else{
                wallpaperAdapter.addAll(it.toMutableList())
            }
            // For example, 7 items with pageSize 10 turns load-more off; exactly 10 keeps it on,
            // so a last full page leads to one more request.
            if(it.size < pageSize){
                mBinding.refresh.setNoMoreData(true)
            }else{
                mBinding.refresh.setNoMoreData(false)
            }
        }
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    class EntityDiffCallback : DiffUtil.ItemCallback<WallpaperListBean>() {
        override fun areItemsTheSame(
            oldItem: WallpaperListBean,
            newItem: WallpaperListBean
        ): Boolean {
            // Items are matched by id; when ids match but other fields differ, the row is treated
            // as changed and rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: WallpaperListBean,
            newItem: WallpaperListBean
        ): Boolean {
            return oldItem == newItem
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, so the list is replaced with fresh data.
        pageNum = 1

        viewModel.wallpaperBuyList(wallpaperType,0,pageNum,pageSize)
    }
}

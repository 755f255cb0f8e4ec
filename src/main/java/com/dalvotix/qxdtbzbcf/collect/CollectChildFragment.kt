/*
 * Shows one tab of the user's collected wallpapers as a paged list. Type 0 uses a two-column grid
 * and any other type uses a single-column list. startOperate reads the type and wires the adapter,
 * the empty view and the refresh and load-more listeners. Those listeners and onResume ask the
 * view model for page pageNum. The observer then reads the same pageNum to decide whether to
 * replace the list or append to it, so pageNum must be set before each request.
 */
package com.dalvotix.qxdtbzbcf.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseDifferAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.dp2px
import com.belnevel.common.ext.loadImage
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.MainActivity
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentCollectChildBinding
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.makeramen.roundedimageview.RoundedImageView
import java.math.BigDecimal

/**
 * 描述：收藏页面
 */
class CollectChildFragment : BaseFragment<FragmentCollectChildBinding, CollectViewModel>() {

    /**
     * Type 0 selects the phone grid and item_wallpaper; every other value selects the list layout
     * and item_wallpaper_computer.
     */
    var wallpaperType: Int = 0
    private var pageNum = 1
    private val pageSize = 10

    override fun getViewModelClass(): Class<CollectViewModel>
        = CollectViewModel::class.java

    override fun startOperate() {
        // Comes from the arguments that newInstance stores, so it survives fragment recreation; a
        // missing key gives 0.
        wallpaperType = arguments?.getInt(ARG_TYPE, 0)!!
        val layoutManager = if (wallpaperType == 0) {
            GridLayoutManager(context, 2).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A lone position with no backing item, such as the empty view of an empty
                        // list, takes both spans so it fills the row; each real wallpaper takes
                        // one of the two columns.
                        return if (wallpaperAdapter.itemCount == 1
                            && wallpaperAdapter.getItem(position) == null
                        ) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        } else {
            LinearLayoutManager(context)
        }
        mBinding.rcvLise.layoutManager = layoutManager
        mBinding.rcvLise.adapter = wallpaperAdapter
        // Starts with an empty list so the empty view can show before the first response arrives.
        wallpaperAdapter.submitList(mutableListOf())

        wallpaperAdapter.isEmptyViewEnable = true
        val view: View = layoutInflater.inflate(R.layout.empty_view, mBinding.rcvLise, false)
        wallpaperAdapter.emptyView = view
        // Pads the bottom by 400 pixels, not dp, so the empty view's content sits higher on
        // screen.
        view.setPadding(0, 0, 0, 400)
        val llGd: LinearLayoutCompat = view.findViewById(R.id.llGd)!!
        // The cast requires the host activity to be MainActivity; the tap switches the bottom
        // navigation to its first tab.
        llGd.setOnFastClickListener {
            (requireActivity() as MainActivity).handleBottomNavigationClick(0)
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), WallpaperActivity::class.java)
            intent.putExtra("wallpaperBean", wallpaperAdapter.getItem(position))
            startActivity(intent)
        }

        mBinding.refresh.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending.
            pageNum = 1
            viewModel.wallpaperCollectList(wallpaperType, pageNum, pageSize)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer sees a value above 1 and
            // appends the result.
            pageNum++
            viewModel.wallpaperCollectList(wallpaperType, pageNum, pageSize)
        }
    }

    override fun clickListener() {

    }

    /**
     * onCreateViewHolder and onBindViewHolder branch on the same wallpaperType, so rImage must
     * exist in item_wallpaper and rImg in item_wallpaper_computer.
     */
    private val wallpaperAdapter: BaseDifferAdapter<WallpaperListBean, QuickViewHolder> =
        object : BaseDifferAdapter<WallpaperListBean, QuickViewHolder>(EntityDiffCallback()) {

            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                val layoutResId =
                    if (wallpaperType == 0) R.layout.item_wallpaper else R.layout.item_wallpaper_computer
                return QuickViewHolder(layoutResId, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder, position: Int, item: WallpaperListBean?
            ) {
                if (item == null) return
                if (wallpaperType == 0) {
                    holder.getView<RoundedImageView>(R.id.rImage).loadImage(item.url)
                } else {
                    holder.getView<ImageView>(R.id.rImg).loadImage(item.url)
                }

                //根据标签 动态设置数据
                val imLabe: ImageView = holder.getView(R.id.imLabe)
                // BigDecimal.compareTo returns 1 only for a price above zero; a null price gives
                // null, which is not 1. For example, price 1.5 gives a selected 20x20 dp label
                // with a 4 dp top margin, while 0.00 or null gives an unselected 35x16 dp label
                // with a 6 dp margin.
                imLabe.isSelected = item.price?.compareTo(BigDecimal.ZERO) == 1
                val layoutParams = imLabe.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin =
                    context.dp2px(if (item.price?.compareTo(BigDecimal.ZERO) == 1) 4 else 6)
                layoutParams.width =
                    if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(
                        35
                    )
                layoutParams.height =
                    if (item.price?.compareTo(BigDecimal.ZERO) == 1) context.dp2px(20) else context.dp2px(
                        16
                    )

                // Each bind sets the margin, width and height, so a recycled holder never keeps
                // the previous item's label size.
                imLabe.layoutParams = layoutParams

            }
        }

    override fun observeViewModel() {
        viewModel.wallpaperCollectListListLiveData.observe(this) { it ->
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
            if (pageNum == 1) {
                wallpaperAdapter.submitList(it.toMutableList())
            } else {
                wallpaperAdapter.addAll(it.toMutableList())
            }
            // A short page marks the end. For example, 7 rows against a pageSize of 10 disables
            // load-more; exactly 10 rows leaves it enabled, and the next page may come back empty.
            if (it.size < pageSize) {
                mBinding.refresh.setNoMoreData(true)
            } else {
                mBinding.refresh.setNoMoreData(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes, so the list is rebuilt rather than
        // kept from before.
        pageNum = 1
        viewModel.wallpaperCollectList(wallpaperType, pageNum, pageSize)
    }

    /**
     * Items are matched by id, and their contents are compared with WallpaperListBean's equals.
     */
    class EntityDiffCallback : DiffUtil.ItemCallback<WallpaperListBean>() {
        override fun areItemsTheSame(oldItem: WallpaperListBean, newItem: WallpaperListBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: WallpaperListBean, newItem: WallpaperListBean): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * Keeps the type in the arguments Bundle instead of a constructor parameter, so the system
         * can recreate the fragment with the same type.
         */
        fun newInstance(type: Int): CollectChildFragment {
            val fragment = CollectChildFragment()
            val args = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

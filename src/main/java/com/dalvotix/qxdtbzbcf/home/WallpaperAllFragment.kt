/*
 * Shows the wallpaper home page as a vertical list of category rows, each holding its own
 * horizontal list of wallpapers. setAdapter turns a map from category id to wallpapers into
 * HomeWallpaperBean rows, which the outer adapter binds. During binding, each row gets an inner
 * adapter, a divider, and an overscroll listener. Dragging past a row's end or tapping its title
 * switches HomeFragment to that category's tab. Tapping a wallpaper opens WallpaperActivity when
 * the user is logged in, and LoginActivity otherwise. Data arrives from startOperate and again
 * from each emission of the view model's LiveData.
 */
package com.dalvotix.qxdtbzbcf.home

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.HomeWallpaperBean
import com.belnevel.common.bean.WallpaperBean
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.dp2px
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.MainActivity
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentAllWallpaperBinding
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.WallpaperCacheManager
import com.dalvotix.qxdtbzbcf.manager.WallpaperManager
import com.dalvotix.qxdtbzbcf.view.HorizontalDividerItemDecoration
import com.dalvotix.qxdtbzbcf.view.RecyclerViewAtViewPager2
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each entry in list becomes one category row. Its id is the key into the wallpaper map and also
 * the tab id passed to selectFragment. A fragment that the system recreates takes the cached phone
 * categories, as HomeFragment does.
 */
class WallpaperAllFragment(val list: MutableList<WallpaperBean> = WallpaperCacheManager.phoneWallpapers.toMutableList()) :
    BaseFragment<FragmentAllWallpaperBinding, HomeViewModel>() {

    // 标记当前是否在最后一项且处于越界状态
    var shouldJump = false

    /**
     * The rows the outer adapter shows. setAdapter adds to this list and passes the same instance
     * to submitList.
     */
    var homeWallpaperBean: MutableList<HomeWallpaperBean> = mutableListOf()

    /**
     * Inflates one item_all_wallpaper row per HomeWallpaperBean. Each bind gives the row's nested
     * RecyclerView a new inner adapter.
     */
    private val wallpaperAdapter: BaseQuickAdapter<HomeWallpaperBean, QuickViewHolder> =
        object : BaseQuickAdapter<HomeWallpaperBean, QuickViewHolder>() {

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: HomeWallpaperBean?
            ) {
                item?.let {
                    val rcvView: RecyclerViewAtViewPager2 = holder.getView(R.id.rcvView)
                    // A recycled row still has the divider of its last bind: one divider per row.
                    while (rcvView.itemDecorationCount > 0) rcvView.removeItemDecorationAt(0)
                    // Id 0, the featured row, gets SonWallpaperAdapter with 10dp spacing. Every
                    // other category gets NewSonWallpaperAdapter with 4dp spacing.
                    val wallpaperAdapter: BaseQuickAdapter<WallpaperListBean, *> =
                        when (it.id == 0) {
                            true -> {
                                rcvView.addItemDecoration(
                                    HorizontalDividerItemDecoration(context, dp2px(requireActivity(), 10).toFloat())
                                )
                                SonWallpaperAdapter()
                            }

                            else -> {
                                rcvView.addItemDecoration(
                                    HorizontalDividerItemDecoration(context, dp2px(requireActivity(), 4).toFloat())
                                )
                                NewSonWallpaperAdapter()
                            }
                        }
                    rcvView.adapter = wallpaperAdapter

                    // The overscroll decorator is set up again each time the row is bound.
                    val sonViewPagerDecor = OverScrollDecoratorHelper.setUpOverScroll(
                        rcvView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
                    )
                    // 设置越界监听
                    sonViewPagerDecor.setOverScrollUpdateListener { _, state, offset ->
                        // 判断是否处于最后一项且越界滑动
                        if (state == IOverScrollState.STATE_DRAG_END_SIDE && offset < -20) {
                            // Dragging past the end farther than 20 arms the jump. For example, an
                            // offset of -25 sets the flag, while -10 does not. The flag is a
                            // fragment field, so every row shares it.
                            shouldJump = true
                        }

                        // 当越界回弹开始时触发跳转
                        if (state == IOverScrollState.STATE_BOUNCE_BACK && shouldJump) {
                            // The flag is cleared before switching tabs, so one bounce back causes
                            // at most one selectFragment call. The cast needs the host activity to
                            // be MainActivity.
                            shouldJump = false
                            (requireActivity() as MainActivity).homeFragment.selectFragment(it.id)
                        }
                        Log.d("OverScroll", "越界状态: $state ($state), 偏移量: $offset")
                    }

                    val tvTime = holder.getView<TextView>(R.id.tvTime)
                    val tvTitle = holder.getView<TextView>(R.id.tvTitle)

                    // A tap on the title area leads to the same tab as the overscroll jump, using
                    // the row's id.
                    holder.getView<View>(R.id.vTitleClick).setOnFastClickListener { _ ->
                        (requireActivity() as MainActivity).homeFragment.selectFragment(it.id)
                    }

                    // Position 0 is the featured row only when the map had key 0; otherwise it is
                    // the first listed category. Both branches set the margin and the time text
                    // because holders are recycled.
                    if (position == 0) {
                        // 内容视图
                        tvTime.text = getCurrentDateFormatted()
                        tvTitle.text = "今日精选"

                        // 获取现有的 LayoutParams
                        val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                        // 修改 topMargin
                        layoutParams.topMargin = 0
                        // 应用修改后的 LayoutParams
                        tvTitle.layoutParams = layoutParams

                    } else {
                        // 获取现有的 LayoutParams
                        val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                        // 修改 topMargin
                        layoutParams.topMargin = dp2px(context, 20)
                        // 应用修改后的 LayoutParams
                        tvTitle.layoutParams = layoutParams

                        // A recycled holder may still show the date from row 0, so the time text
                        // is cleared here.
                        tvTime.text = ""
                        tvTitle.text = it.title
                    }
                    // The inner adapter shows this row's wallpapers.
                    wallpaperAdapter.submitList(it.bean)

                    // The click position here belongs to the inner list, not the outer row. The
                    // item goes into the intent as a Parcelable, so WallpaperListBean items must be
                    // Parcelable.
                    wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
                        if (isLogin()) {
                            // Login is checked when the tap happens, not when the row is bound.
                            val intent = Intent(requireActivity(), WallpaperActivity::class.java)
                            intent.putExtra("wallpaperBean", adapter.getItem(position))
                            startActivity(intent)
                        } else {
                            startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                // There is only one view type, so every row uses the same layout.
                return QuickViewHolder(R.layout.item_all_wallpaper, parent)
            }
        }

    /**
     * The outer adapter is attached first. Then rows are built from WallpaperManager's current
     * map.
     */
    override fun startOperate() {
        mBinding.rcvLise.adapter = wallpaperAdapter
        setAdapter(WallpaperManager.getAllWallpapers())
    }

    /**
     * Rows follow a fixed order: the featured key 0 comes first, then categories in the order of
     * list. Entries with no data are skipped. For example, map keys {0,3,5} with list ids [5,7,3]
     * give the rows 0, 5, 3, and id 7 is dropped. Each wallpaper list is copied with
     * toMutableList.
     */
    fun setAdapter(dataBean: Map<Int, List<WallpaperListBean>>) {
        //把精选的壁纸加进去
        dataBean[0]?.let {
            homeWallpaperBean.add(HomeWallpaperBean("精选", 0, it.toMutableList()))
        }

        // Rows follow the order of list, not the order of the map's keys.
        for (data in list) {
            dataBean[data.id]?.let {
                homeWallpaperBean.add(HomeWallpaperBean(data.name, data.id, it.toMutableList()))
            }
        }
        // Passes the same list instance that holds the rows.
        wallpaperAdapter.submitList(homeWallpaperBean)
    }

    //今日精选显示的时间日期
    fun getCurrentDateFormatted(): String {
        // The date is taken when the featured row binds, so a rebind after midnight shows the new
        // day.
        val currentDate = Date()
        // The pattern gives year, month and day separated by dots, with the default locale.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return dateFormat.format(currentDate)
    }

    /**
     * This fragment sets no click handlers here; row clicks are wired during binding.
     */
    override fun clickListener() {

    }

    /**
     * Tells BaseFragment which view model class to provide as viewModel.
     */
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeViewModel() {
        // The observer uses the fragment itself as lifecycle owner. Every emitted map is passed to
        // setAdapter.
        viewModel.allFeaturedWallpapersLiveData.observe(this) { data ->
            setAdapter(data)
        }
    }
}

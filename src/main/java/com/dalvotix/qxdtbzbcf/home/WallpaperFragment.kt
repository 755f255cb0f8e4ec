/*
 * Shows a two-column grid of wallpapers, fetched page by page either from the featured list or,
 * for a given wallpaperId, from that id's list. startOperate sets up the grid and requests page 1.
 * Pull-to-refresh resets the shared pageNum and load-more advances it before asking the
 * HomeViewModel again. LiveData observers replace the list on page 1 and append otherwise, so
 * pageNum must already hold the requested page when data arrives. Tapping a tile opens
 * WallpaperActivity with that bean when isLogin() is true, and LoginActivity otherwise.
 */
package com.dalvotix.qxdtbzbcf.home

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.dp2px
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.loadImage
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentWallpaperBinding
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal

class WallpaperFragment() : BaseFragment<FragmentWallpaperBinding, HomeViewModel>() {
    /**
     * Stores the id in the fragment arguments; with the no-argument constructor they stay unset,
     * and reading wallpaperId then throws from requireArguments().
     */
    constructor(wallpaperId: Int) : this() { arguments = bundleOf("wallpaperId" to wallpaperId) }

    // Kept in the arguments, so a fragment that the system recreates shows the same list.
    val wallpaperId get() = requireArguments().getInt("wallpaperId")

    /**
     * The page most recently requested; the observers read it to choose between replacing and
     * appending, and the error observer rolls it back.
     */
    var pageNum = 1
    private val wallpaperAdapter = object :BaseQuickAdapter<WallpaperListBean, QuickViewHolder>(){
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_wallpaper,parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WallpaperListBean?) {
            item?.let {  bean ->
                val rImageView = holder.getView<RoundedImageView>(R.id.rImage)

                // Positions 0 and 1 form the first row of the two-column grid, so they get no top
                // gap; every later tile sits 14 dp below the one above.
                when(position){
                    0,1->{
                        (rImageView.layoutParams as ConstraintLayout.LayoutParams).also {  params ->
                            params.topMargin = 0
                            rImageView.layoutParams = params
                        }
                    }else->{
                        (rImageView.layoutParams as ConstraintLayout.LayoutParams).also {  params ->
                            params.topMargin = context.dp2px(14)
                            rImageView.layoutParams = params
                        }
                    }
                }
                rImageView.loadImage(bean.url)

                val imLabel = holder.getView<ImageView>(R.id.imLabe)
                // compareTo returns 1 only for a price above zero; a zero, negative or null price
                // gives false, so such an item keeps the unselected label.
                imLabel.isSelected = (bean.price?.compareTo(BigDecimal.ZERO) == 1)
                (imLabel.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                    params.topMargin = if(bean.price?.compareTo(BigDecimal.ZERO) == 1){
                        context.dp2px(4)
                    }else{
                        context.dp2px(6)
                    }

                    // For example, a price of 2.50 gives a 20 by 20 dp label 4 dp down, while a
                    // null or zero price gives 35 by 16 dp, 6 dp down.
                    params.width = if(bean.price?.compareTo(BigDecimal.ZERO) == 1){
                        context.dp2px(20)
                    }else{
                        context.dp2px(35)
                    }
                    params.height = if(bean.price?.compareTo(BigDecimal.ZERO) == 1){
                        context.dp2px(20)
                    }else{
                        context.dp2px(16)
                    }
                    imLabel.layoutParams = params
                }
            }
        }
    }


    override fun clickListener() {

    }

    override fun startOperate() {
        mBinding.rcvLise.layoutManager = GridLayoutManager(context, 2)
        mBinding.rcvLise.adapter = wallpaperAdapter
        // -1 selects the featured list; any other id selects that id's list. Both refresh
        // callbacks below repeat this branch.
        if(wallpaperId == -1){
            viewModel.fetchFeaturedWallpapers(pageNum)
        }else{
            viewModel.wallpaperPhoneList(wallpaperId, pageNum)
        }
        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                 // Incremented before the request so the observer sees a page above 1 and appends;
                 // from page 2 this asks for page 3.
                 pageNum++
                if(wallpaperId == -1){
                    viewModel.fetchFeaturedWallpapers(pageNum)
                }else{
                    viewModel.wallpaperPhoneList(wallpaperId, pageNum)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset to 1 so the next result replaces the whole list instead of being added to
                // it.
                pageNum = 1
                if(wallpaperId == -1){
                    viewModel.fetchFeaturedWallpapers(pageNum)
                }else{
                    viewModel.wallpaperPhoneList(wallpaperId, pageNum)
                }
            }

        })
        wallpaperAdapter.setOnItemClickListener { adapter, view, position  ->
            if(isLogin()){
                val intent = Intent(requireActivity(), WallpaperActivity::class.java)
                // The bean is taken by position from the adapter's current list at the time of the
                // tap.
                intent.putExtra("wallpaperBean",wallpaperAdapter.getItem(position))
                startActivity(intent)
            }else{
                startActivity(Intent(requireActivity(),LoginActivity::class.java))
            }

        }
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun observeViewModel() {
        // A failed request ends the indicator and takes back a load-more page.
        viewModel.onBuyErrorLiveData.observe(this) {
            if (mBinding.refresh.isLoading) pageNum--
            mBinding.refresh.finishRefresh(false)
            mBinding.refresh.finishLoadMore(false)
        }

        viewModel.featuredWallpapersLiveData.observe(this){
            // Page 1 replaces the list, either on first load or on refresh; later pages are added
            // to the end.
            if (pageNum == 1) {
                wallpaperAdapter.submitList(it)
            } else {
                wallpaperAdapter.addAll(it)
            }

            if (it.size < 10) {//有数据时一页10个
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            }
            // Both indicators are ended here because the same observer handles refresh and
            // load-more results.
            mBinding.refresh.finishLoadMore()
            mBinding.refresh.finishRefresh()
        }

        // Handles results of wallpaperPhoneList the same way as the featured list above.
        viewModel.getWallpaperListLiveData.observe(this){
            if (pageNum == 1) {
                wallpaperAdapter.submitList(it)
            } else {
                wallpaperAdapter.addAll(it)
            }

            if (it.size < 10) {//有数据时一页10个
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            }
            mBinding.refresh.finishLoadMore()
            mBinding.refresh.finishRefresh()
        }
    }
}

/*
 * Shows a paged wallpaper list with pull-to-refresh and load-more. Both gestures and the first
 * screen go through fetchWallpapers, which sets pageNum before asking the view model. The list
 * observer then uses the same pageNum to choose between replacing the list and appending to it,
 * and the error observer undoes a load-more step. Tapping an item opens the wallpaper screen when
 * the user is logged in, and the login screen otherwise.
 */
package com.dalvotix.qxdtbzbcf.computer

import android.content.Intent
import androidx.core.os.bundleOf
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.ext.isLogin
import com.dalvotix.qxdtbzbcf.databinding.FragmentWallpaperComputerBinding
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ComputerWallpaperFragment() :
    BaseFragment<FragmentWallpaperComputerBinding, ComputerViewModel>() {
    /**
     * Callers pass the id through this constructor. The empty primary constructor is what the
     * system uses when it recreates the fragment.
     */
    constructor(wallpaperId: Int) : this() { arguments = bundleOf("wallpaperId" to wallpaperId) }

    // Kept in the arguments, so a fragment that the system recreates shows the same list.
    val wallpaperId get() = requireArguments().getInt("wallpaperId")

    /**
     * One-based page counter shared by the fetch and the observers. A value of 1 means the next
     * result replaces the list.
     */
    var pageNum = 1
    private val wallpaperAdapter = ComputerWallpaperAdapter()
    override fun startOperate() {
        mBinding.rcvLise.adapter = wallpaperAdapter
        fetchWallpapers(true)

        wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
            if (isLogin()) {
                val intent = Intent(requireActivity(), WallpaperActivity::class.java)
                intent.putExtra("wallpaperBean", wallpaperAdapter.getItem(position))
                startActivity(intent)
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }

        }
        // A refresh restarts from page 1, and load-more asks for the following page.
        mBinding.refresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchWallpapers(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchWallpapers(true)
            }

        })
    }

    // Resets or advances the page, then queries; wallpaperId -1 and 0 use other filters
    private fun fetchWallpapers(reset: Boolean) {
        if (reset) {
            pageNum = 1
        } else {
            // Load-more moves ahead one page before querying; a failed request rolls it back.
            pageNum++
        }
        // For example, wallpaperId 5 on page 3 calls fetchWallpapers(1, 5, null, 3). An id of 0
        // passes null for both filters, and -1 passes 1 as the third argument instead.
        if (wallpaperId != -1) {
            if (wallpaperId != 0) {
                viewModel.fetchWallpapers(1, wallpaperId, null, pageNum)
            } else {
                viewModel.fetchWallpapers(1, null, null, pageNum)
            }
        } else {
            viewModel.fetchWallpapers(1, null, 1, pageNum)
        }
    }

    override fun observeViewModel() {
        // A failed request ends the indicator; a load-more page that never came is asked for again
        // next time.
        viewModel.onBuyErrorLiveData.observe(this) {
            // isLoading is true only during load-more, so a failed refresh leaves pageNum at 1.
            if (mBinding.refresh.isLoading) pageNum--
            mBinding.refresh.finishRefresh(false)
            mBinding.refresh.finishLoadMore(false)
        }
        viewModel.wallpaperListLiveData.observe(this) {
            // The response is routed by the current pageNum, not by which request produced it.
            if (pageNum == 1) {
                wallpaperAdapter.submitList(it.toMutableList())
                mBinding.refresh.finishRefresh()
                // Clears an earlier no-more-data state so that load-more works again after a
                // refresh.
                mBinding.refresh.resetNoMoreData()
            } else {
                if (it.isNullOrEmpty()) {
                    // An empty later page marks the end of the list and adds nothing.
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    wallpaperAdapter.addAll(it)
                    mBinding.refresh.finishLoadMore()
                }
            }

        }
    }

    override fun clickListener() {
    }

    override fun getViewModelClass() = ComputerViewModel::class.java

}

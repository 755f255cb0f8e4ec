/*
 * Shows the home screen: a tabbed pager of wallpaper pages and a VIP button. startOperate moves
 * the top bar below the status bar, builds the pages from the cached phone wallpapers, and reruns
 * onResume each time the shared MainViewModel emits user info. onResume sets the VIP button's
 * visibility and text from the current user. Tapping the button opens VipActivity if the user is
 * logged in, and LoginActivity otherwise.
 */
package com.dalvotix.qxdtbzbcf.home

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.WallpaperBean
import com.belnevel.common.ext.gone
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.belnevel.common.utils.DeviceUtils
import com.dalvotix.qxdtbzbcf.MainViewModel
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentHomeBinding
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.WallpaperCacheManager
import com.dalvotix.qxdtbzbcf.vip.VipActivity

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Index order matches the tab titles: 0 is the all page, 1 is WallpaperFragment(-1), and then
     * one page per wallpaper. It is assigned only in initViewPager, so selectFragment must not run
     * before that.
     */
    lateinit var fragments: MutableList<Fragment>

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun startOperate() {
        // Push the top bar below the status bar
        with(mBinding.vTop) {
            val layoutParams: ConstraintLayout.LayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                DeviceUtils.getStatusBarHeight(requireActivity()) + resources.getDimensionPixelSize(
                    R.dimen.dp_6
                )
            this.layoutParams = layoutParams
        }
        initViewPager(WallpaperCacheManager.phoneWallpapers.toMutableList())
        // Each user info emission refreshes the VIP button by running the onResume logic again.
        mainViewModel.getUserInfoLiveData.observe(this) {
            onResume()
        }
    }

    fun initViewPager(list: MutableList<WallpaperBean>) {
        val titles = mutableListOf("全部", "精选")
        fragments = mutableListOf<Fragment>().apply {
            add(WallpaperAllFragment(list))
            add(WallpaperFragment(-1))
        }
        // Each bean adds a title and a page together, so list[k] ends up at tab index k + 2.
        list.forEach {
            titles.add(it.name)
            fragments.add(WallpaperFragment(it.id))
        }
        mBinding.vp2.apply {
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // Keeps every page alive, so no page is rebuilt when the user swipes back to it.
            offscreenPageLimit = fragments.size
        }
        mBinding.homeIndicator.attachViewPager(mBinding.vp2, titles)
    }

    /**
     * An id of 0 jumps to tab 1 with no animation. Any other id scrolls to the WallpaperFragment
     * whose wallpaperId matches. If several pages match, the last one wins; if none match, the
     * page stays the same.
     */
    fun selectFragment(id: Int) {
        if (id == 0) {
            mBinding.vp2.setCurrentItem(1, false)
            return
        }
        fragments.forEachIndexed { index, baseFragment ->
            if (baseFragment is WallpaperFragment) {
                if (id == 0) {
                    mBinding.vp2.setCurrentItem(1, false)
                } else {
                    if (baseFragment.wallpaperId == id)
                        mBinding.vp2.setCurrentItem(index, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the button first, so that a button hidden for an earlier user appears again.
        mBinding.tvOpenVip.visible()
        val user = UserManager.user
        if (user != null) {
            // For a VIP user, 3650 or more days hides the button, 30 to 3649 shows the renew text,
            // and fewer than 30 (for example 10) shows the unlock text.
            if (user.vipStatus == 1)
                if (user.days >= 3650) {
                    mBinding.tvOpenVip.gone()
                } else if (user.days in 30..3649) {
                    mBinding.tvOpenVip.text = "续费vip"
                } else {
                    mBinding.tvOpenVip.text = "解锁vip"
                }
            else
                mBinding.tvOpenVip.text = "解锁vip"
        } else {
            mBinding.tvOpenVip.text = "解锁vip"
        }
    }

    override fun clickListener() {
        mBinding.tvOpenVip.setOnFastClickListener {
            // Users who are not logged in go to LoginActivity instead of the purchase screen.
            if (isLogin())
                startActivity(Intent(requireActivity(), VipActivity::class.java))
            else
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    override fun observeViewModel() {

    }

}

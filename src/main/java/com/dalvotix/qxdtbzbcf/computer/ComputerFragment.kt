/*
 * Shows a paged wallpaper browser whose tabs come from cached wallpaper categories, plus a VIP
 * button whose label follows the current user. startOperate moves the top bar below the status
 * bar, builds the pager from WallpaperCacheManager.computerWallpapers, and reruns the onResume
 * label logic on each user-info update; the button opens VipActivity.
 */
package com.dalvotix.qxdtbzbcf.computer

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.WallpaperBean
import com.belnevel.common.ext.gone
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.belnevel.common.utils.DeviceUtils
import com.dalvotix.qxdtbzbcf.MainViewModel
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentComputerBinding
import com.dalvotix.qxdtbzbcf.manager.WallpaperCacheManager
import com.dalvotix.qxdtbzbcf.vip.VipActivity

class ComputerFragment : BaseFragment<FragmentComputerBinding, ComputerViewModel>() {
    /**
     * Scoped to the host activity, so user-info updates posted there reach this fragment too.
     */
    private val mainViewModel:MainViewModel by activityViewModels()
    override fun getViewModelClass() = ComputerViewModel::class.java

    override fun observeViewModel() {

    }

    override fun startOperate() {
        val vTopParams = mBinding.vTop.layoutParams as ConstraintLayout.LayoutParams
        vTopParams.topMargin =
            DeviceUtils.getStatusBarHeight(requireActivity()) + resources.getDimensionPixelSize(R.dimen.dp_6)
        mBinding.vTop.layoutParams = vTopParams
        initViewPager(WallpaperCacheManager.computerWallpapers.toMutableList())
        // Each emission re-evaluates the VIP label against UserManager.user.
        mainViewModel.getUserInfoLiveData.observe(this){
            onResume()
        }
    }
    /**
     * Two fixed leading pages (ids 0 and -1) come before one page per bean, and titles stays
     * index-aligned with fragments so indicator tab i names page i; two beans give four pages.
     */
    fun initViewPager(list: MutableList<WallpaperBean>){
        val titles = mutableListOf("全部", "精选")
        val fragments = mutableListOf<Fragment>(ComputerWallpaperFragment(0), ComputerWallpaperFragment(-1))
        for (bean in list){
            titles.add(bean.name)
            fragments.add(ComputerWallpaperFragment(bean.id))
        }
        mBinding.vp2.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }

        // Set to the page count so every page stays alive once created.
        mBinding.vp2.offscreenPageLimit = titles.size
        mBinding.homeIndicator.attachViewPager(mBinding.vp2, titles)
    }

    override fun onResume() {
        super.onResume()
        // Reset to visible first, since an earlier pass may have hidden it.
        mBinding.tvOpenVip.visible()
        UserManager.user?.let {
            if (it.vipStatus == 1){
                // A VIP with 3650 or more days hides the button, under 30 days shows the unlock
                // label, and 30 to 3649 days (e.g. 45) shows the renew label.
                if (it.days >= 3650){
                    mBinding.tvOpenVip.gone()
                }else if (it.days < 30){
                    mBinding.tvOpenVip.text = "解锁vip"
                }else if (it.days in 30..<3650){
                    mBinding.tvOpenVip.text = "续费vip"
                }
            }else{
                mBinding.tvOpenVip.text = "解锁vip"
            }
        }?: run {
            // no user (e.g. after logout): the unlock label
            mBinding.tvOpenVip.text = "解锁vip"
        }
    }

    override fun clickListener() {
        mBinding.tvOpenVip.setOnFastClickListener {
            startActivity(Intent(requireActivity(),VipActivity::class.java))
        }

    }

}

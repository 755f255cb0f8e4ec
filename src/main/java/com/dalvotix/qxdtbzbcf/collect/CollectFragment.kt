/*
 * Sets up the collection screen. startOperate first pushes the title below the status bar. It then
 * builds a ViewPager2 with two CollectChildFragment pages, type 0 and type 1, and binds them to a
 * tab indicator using titles in the same order.
 */
package com.dalvotix.qxdtbzbcf.collect

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.utils.DeviceUtils
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.FragmentCollectBinding

/**
 * 描述：收藏页面
 */
class CollectFragment : BaseFragment<FragmentCollectBinding, CollectViewModel>() {
    override fun getViewModelClass(): Class<CollectViewModel>
        = CollectViewModel::class.java

    override fun startOperate() {
        val layoutParams: ConstraintLayout.LayoutParams =
            mBinding.textView2.layoutParams as ConstraintLayout.LayoutParams
        // The status bar height plus dp_20 places the title 20 dp below the status bar.
        layoutParams.topMargin =
            DeviceUtils.getStatusBarHeight(requireActivity()) + resources.getDimensionPixelSize(R.dimen.dp_20)
        mBinding.textView2.layoutParams = layoutParams

        initViewPager()
    }

    override fun clickListener() {

    }

    fun initViewPager() {

        // Index order must match mFragmentList: the first title ("phone wallpapers") goes with
        // type 0, the second ("computer wallpapers") with type 1.
        val mTabList: MutableList<String> = mutableListOf<String>("手机壁纸", "电脑壁纸")
        val mFragmentList: MutableList<Fragment> = mutableListOf<Fragment>(
            CollectChildFragment.newInstance(0),
            CollectChildFragment.newInstance(1),
        )

        val fragmentStateAdapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this@CollectFragment) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

                // Returns the instances built above rather than creating new ones per call.
                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position]
                }
            }
        // The offscreen page limit set next equals the tab count, 2, which keeps both child pages
        // alive while switching tabs.
        mBinding.vp2.adapter = fragmentStateAdapter

        // 设置预加载数量
        mBinding.vp2.offscreenPageLimit = mTabList.size

        // 设置指示器与ViewPager2的关联
        mBinding.homeIndicator.attachViewPager(mBinding.vp2, mTabList)
    }

    override fun observeViewModel() {

    }

}

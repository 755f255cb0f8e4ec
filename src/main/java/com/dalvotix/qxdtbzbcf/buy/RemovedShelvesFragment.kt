/*
 * Builds the removed-wallpapers screen: a white page with a titled header and a ViewPager2 holding
 * two RemovedShelvesChildFragment pages, type 0 and then type 1. homeIndicator draws the tabs from
 * a label list in the same order. startOperate builds the pager, and clickListener makes the back
 * button pop the activity's back stack.
 */
package com.dalvotix.qxdtbzbcf.buy

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.BaseViewModel
import com.dalvotix.qxdtbzbcf.databinding.FragmentTakenShelvesBinding

/**
 * @Describe：已下架壁纸
 */
class RemovedShelvesFragment : BaseFragment<FragmentTakenShelvesBinding,BaseViewModel>() {
    override fun startOperate() {
        view?.setBackgroundColor(Color.WHITE)
        mBinding.apply {
            title.apply {
                setTitle("已下架壁纸")
                setMoreTextVisibility(false)
            }
        }
        initViewPager()
    }

    override fun clickListener() {
        mBinding.apply {
            title.ibBack.setOnClickListener{
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    override fun observeViewModel() {
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
    fun initViewPager() {
        // Labels pair with mFragmentList by index, so both lists must keep the same order and
        // length.
        val tabDataList = mutableListOf<String>("手机壁纸","电脑壁纸")
        val mFragmentList = mutableListOf<Fragment>(
            RemovedShelvesChildFragment.newInstance(0),
            RemovedShelvesChildFragment.newInstance(1)
        )
        mBinding.apply {
            vp2.adapter = object : FragmentStateAdapter(this@RemovedShelvesFragment) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }
                override fun createFragment(position: Int): Fragment {
                    // Returns the instances created above rather than new ones; each child reads
                    // its type from the arguments that newInstance set.
                    return mFragmentList[position]
                }
            }
            homeIndicator.attachViewPager(vp2, tabDataList)
        }
    }
}

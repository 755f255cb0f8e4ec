/*
 * Hosts the purchased-wallpaper screen: a title bar with back and "more" actions above a
 * ViewPager2 of two BuyChildFragment pages. initViewPager builds the phone and computer pages and
 * links them to tab titles through homeIndicator. The "more" text places RemovedShelvesFragment in
 * the activity's content container. The back button pops the activity's fragment back stack.
 */
package com.dalvotix.qxdtbzbcf.buy

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.view.CustomTopNavigationBarListener
import com.dalvotix.qxdtbzbcf.databinding.FragmentBuyBinding

class BuyFragment : BaseFragment<FragmentBuyBinding, BaseViewModel>() {
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun startOperate() {
        view?.setBackgroundColor(Color.WHITE)
        mBinding.title.apply {
            setTitle("已购壁纸")
            setMoreTextVisibility(true)
            listener = (object : CustomTopNavigationBarListener {
                override fun onMoreButtonClicked() {

                }

                override fun onMoreTextClicked() {
                    // Using replace on android.R.id.content together with addToBackStack(null)
                    // lets a back press or popBackStack bring this screen back.
                    val fragmentManager = requireActivity().supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()

                    // 将新的Fragment添加到回退栈中
                    fragmentTransaction.replace(android.R.id.content, RemovedShelvesFragment())
                    fragmentTransaction.addToBackStack(null)

                    // 提交事务
                    fragmentTransaction.commit()
                }
            })
        }
        initViewPager()
    }

    override fun observeViewModel() {

    }

    fun initViewPager(){
        // Titles and fragments are matched by index, so tab 0 labels the type-0 page and tab 1
        // labels the type-1 page.
        val titles = mutableListOf<String>("手机壁纸","电脑壁纸")
        val fragments = mutableListOf<Fragment>(
            BuyChildFragment.newInstance(0),
            BuyChildFragment.newInstance(1)
        )
        // The adapter is bound to this fragment's lifecycle. createFragment returns the prebuilt
        // instance at the requested position.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this@BuyFragment) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mBinding.homeIndicator.attachViewPager(mBinding.vp2, titles)
    }

    override fun clickListener() {
        // Pops the top entry of the activity's fragment back stack.
        mBinding.title.ibBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}

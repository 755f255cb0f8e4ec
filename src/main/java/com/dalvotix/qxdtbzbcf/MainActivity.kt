/*
 * Hosts four tab pages in a ViewPager2 with swiping turned off, and switches page and tab icons
 * together. initView builds or reuses the fragments and wires the tab clicks; the collect tab
 * sends logged-out users to LoginActivity instead. It also starts the version check and background
 * access and user-info requests, and listens on the "main_event" bus for tab switches and login
 * success. observeViewModel opens the update dialog when version data arrives. onResume reloads
 * the collection and purchased lists when they are loaded but empty.
 */
package com.dalvotix.qxdtbzbcf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.BaseApplication
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.event.MainEvent
import com.belnevel.common.ext.getToken
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.utils.DeviceUtils
import com.belnevel.common.utils.OSUtil
import com.dalvotix.qxdtbzbcf.collect.CollectFragment
import com.dalvotix.qxdtbzbcf.computer.ComputerFragment
import com.dalvotix.qxdtbzbcf.databinding.ActivityMainBinding
import com.dalvotix.qxdtbzbcf.dialog.UpdateVersionDialog
import com.dalvotix.qxdtbzbcf.home.HomeFragment
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.mine.MineFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @describe 主页
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Icons are in page order, so an index here matches the pager position and the drawable
     * lookups below.
     */
    private val imageViewList by lazy {
        listOf(
            mBinding.imHome,
            mBinding.imComputer,
            mBinding.imCollect,
            mBinding.imMine,
        )
    }

    lateinit var homeFragment: HomeFragment

    lateinit var computerFragment: ComputerFragment

    lateinit var collectFragment: CollectFragment

    lateinit var mineFragment: MineFragment

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java


    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        // After a recreation the pager restores its own fragments (tagged "f" + position), so the
        // fields take those instead of new instances that would never be shown.
        homeFragment = supportFragmentManager.findFragmentByTag("f0") as? HomeFragment ?: HomeFragment()
        computerFragment = supportFragmentManager.findFragmentByTag("f1") as? ComputerFragment ?: ComputerFragment()
        collectFragment = supportFragmentManager.findFragmentByTag("f2") as? CollectFragment ?: CollectFragment()
        mineFragment = supportFragmentManager.findFragmentByTag("f3") as? MineFragment ?: MineFragment()

        val fragments: List<BaseFragment<*, *>> = listOf(
            homeFragment, computerFragment, collectFragment, mineFragment
        )
        // createFragment hands out the pre-built instances rather than new ones, so the fields and
        // the pages on screen are the same objects.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Pages change only through the tab buttons and the event bus.
        mBinding.vp2.isUserInputEnabled = false
        //保留每个fragment页面
        mBinding.vp2.offscreenPageLimit = 3

        // Only the home icon is set here; the other icons keep whatever the layout gives them, and
        // the pager starts at position 0.
        setSelectedState(0, true)

        mBinding.llHome.setOnFastClickListener { handleBottomNavigationClick(0) }

        mBinding.llComputer.setOnFastClickListener { handleBottomNavigationClick(1) }

        // The collect tab requires login; when logged out, the selected tab and page stay as they
        // are.
        mBinding.llCollect.setOnFastClickListener {
            when {
                isLogin() -> {
                    handleBottomNavigationClick(2)
                }

                else -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }

        mBinding.llMine.setOnFastClickListener { handleBottomNavigationClick(3) }
        updateVersion()
        // Runs on Dispatchers.Default in a standalone scope. The device model is sent on every
        // start; user info is fetched only when logged in.
        CoroutineScope(Dispatchers.Default).launch {
            viewModel.activateAccess(DeviceUtils.getSystemModel())
            if (isLogin()) {
                viewModel.getUserInfo(getToken())
            }
        }

        // Other screens use this channel to switch tabs or, after login, trigger a collection
        // reload; the observer is tied to this activity's lifecycle.
        LiveEventBus.get("main_event", MainEvent::class.java).observe(this) {
            when (it) {
                is MainEvent.HandleBottomNavigationClick -> {
                    handleBottomNavigationClick(it.index)
                }

                is MainEvent.LandingSuccessEvent -> {
                    viewModel.collectList(getToken())
                }
            }
        }
    }

    fun updateVersion() {
        // Sends the installed version code as a string; the server reply arrives through
        // getUpdateVersionLiveData.
        viewModel.updateVersion(OSUtil.getAppVersionCode(BaseApplication.sInstance).toString())
    }


    /**
     * index must be 0 to 3; any other value throws from the drawable lookups.
     */
    private fun setSelectedState(index: Int, isSelected: Boolean) {
        imageViewList[index].setImageResource(if (isSelected) getSelectedDrawableResId(index) else getUnselectedDrawableResId(index))
    }

    private fun getSelectedDrawableResId(index: Int): Int = when (index) {
        0 -> R.mipmap.nav_icon_home_sel
        1 -> R.mipmap.nav_icon_computer_sel
        2 -> R.mipmap.nav_icon_collect_sel
        3 -> R.mipmap.nav_icon_mine_sel
        else -> throw IllegalArgumentException("Invalid index")
    }

    private fun getUnselectedDrawableResId(index: Int): Int = when (index) {
        0 -> R.mipmap.nav_icon_home_nor
        1 -> R.mipmap.nav_icon_computer_nor
        2 -> R.mipmap.nav_icon_collect_nor
        3 -> R.mipmap.nav_icon_mine_nor
        else -> throw IllegalArgumentException("Invalid index")
    }

    /**
     * Example: handleBottomNavigationClick(2) selects the collect icon, resets icons 0, 1 and 3 to
     * normal, and jumps to page 2 without animation. No login check happens here, so bus events
     * reach the collect page directly.
     */
    fun handleBottomNavigationClick(viewIndex: Int) {
        imageViewList.forEachIndexed { index, _ ->
            setSelectedState(index, index == viewIndex)
        }
        mBinding.vp2.setCurrentItem(viewIndex, false)
    }


    @SuppressLint("FragmentLiveDataObserve")
    override fun observeViewModel() {

        viewModel.getUserInfoLiveData.observe(this) {
        }

        viewModel.getUpdateVersionLiveData.observe(this) {
            // Any update response marks the mine page as having a new version before the dialog
            // opens; whether type equals "1" is passed as the dialog's last argument.
            mineFragment.isNewVersion = true
            UpdateVersionDialog.show(
                this@MainActivity,
                it.description,
                it.downloadLink,
                it.versionName,
                it.type == "1"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            // size == 0 is true only for a loaded, empty list; a null value skips the request.
            if (CollectionManager.collectListLiveData.value?.size == 0) {
                viewModel.collectList(getToken())
            }

            if (PurchasedWallpaperManager.purchasedListLiveData.value?.size == 0) {
                viewModel.wallpaperBuyList(getToken())
            }
        }
    }
}

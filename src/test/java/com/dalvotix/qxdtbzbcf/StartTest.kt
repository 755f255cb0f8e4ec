package com.dalvotix.qxdtbzbcf

import android.content.Context
import android.net.ConnectivityManager
import android.widget.ImageView
import com.belnevel.common.event.MainEvent
import com.belnevel.common.manager.DictionaryManager
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.WallpaperCacheManager
import com.dalvotix.qxdtbzbcf.manager.WallpaperManager
import com.dalvotix.qxdtbzbcf.splash.SplashActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.torlavik.common.utlis.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 1 (start) and job 2 (main shell), from the launcher intent. */
@RunWith(AppRunner::class)
class StartTest {
    private val host = Host()

    @Test
    fun firstStartAgreeFetchesInitialDataAndOpensMain() {
        assertTrue(host.launchMain() is SplashActivity)
        assertTrue(host.settle { host.find("btn_agree") != null })
        host.tap("btn_agree")
        assertTrue(host.settle { host.top is MainActivity })
        assertTrue(AppMkHelper.decodeBoolean(AppMkHelper.IsAgreePrivacy, false))
        assertTrue(WallpaperCacheManager.phoneWallpapers.isNotEmpty())
        assertTrue(WallpaperCacheManager.computerWallpapers.isNotEmpty())
        assertTrue(WallpaperManager.getWallpapers(0)!!.isNotEmpty())
        assertTrue(DictionaryManager.findEntryByDescription(DictionaryManager.CUSTOMER_SERVICE_HOTLINE) != null)
    }

    @Test
    fun declineClosesAndLaterStartSkipsTheDialog() {
        host.launchMain()
        host.settle { host.find("btn_decline") != null }
        host.tap("btn_decline")
        assertTrue(host.stack.isEmpty())

        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        assertNull(host.find("btn_agree"))
        assertTrue(host.settle { host.top is MainActivity })
    }

    @Test
    fun withoutNetworkOnlyTheToastShows() {
        val connectivity = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        host.launchMain()
        host.settle(1000) { false }
        assertEquals("请检查网络连接状态", ShadowToast.getTextOfLatestToast())
        assertNull(host.find("btn_agree"))
        assertTrue(host.top is SplashActivity)
    }

    @Test
    fun mainTabsSwitchAndCollectNeedsLogin() {
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        host.settle { host.top is MainActivity }
        val main = host.top as MainActivity
        // the version check shows the backend's newer version
        assertTrue(host.settle { host.texts().any { it.contains("1.5.9") } })

        val home = (host.find("imHome") as ImageView).drawable.constantState
        host.tap("llComputer")
        assertEquals(1, main.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem)
        assertNotEquals(home, (host.find("imHome") as ImageView).drawable.constantState)

        host.tap("llCollect")
        assertTrue(host.top is LoginActivity)
        host.top.finish()
        host.settle()

        LiveEventBus.get("main_event", MainEvent::class.java).post(MainEvent.HandleBottomNavigationClick(3))
        assertTrue(host.settle { main.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem == 3 })
    }
}

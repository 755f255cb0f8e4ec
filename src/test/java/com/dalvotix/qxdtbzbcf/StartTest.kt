/*
 * Drives the app from the launcher intent through the splash screen into MainActivity. The tests
 * cover both answers to the privacy dialog, a failed startup request, a missing network, the
 * bottom tabs and a recreate. Each test starts with host.launchMain and then waits through
 * host.settle for the screen or data it expects, asserting the Boolean that settle returns. Tests
 * that should skip the dialog first store the privacy flag as agreed in the app store.
 */
package com.dalvotix.qxdtbzbcf

import android.content.Context
import android.net.ConnectivityManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belnevel.common.Constants
import com.belnevel.common.event.MainEvent
import com.belnevel.common.manager.DictionaryManager
import com.dalvotix.qxdtbzbcf.computer.ComputerWallpaperFragment
import com.dalvotix.qxdtbzbcf.dialog.OrderNoticeDialog
import com.dalvotix.qxdtbzbcf.dialog.PayDialog
import com.dalvotix.qxdtbzbcf.dialog.PrivacyPolicyDialogCallback
import com.dalvotix.qxdtbzbcf.dialog.UpdateVersionDialog
import com.dalvotix.qxdtbzbcf.home.WallpaperFragment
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

/** The start and the main shell, from the launcher intent. */
@RunWith(AppRunner::class)
class StartTest {
    private val host = Host()

    @Test
    fun firstStartAgreeFetchesInitialDataAndOpensMain() {
        assertTrue(host.launchMain() is SplashActivity)
        // The dialog's buttons are not present at launch, so the test waits for the agree button
        // before tapping it.
        assertTrue(host.settle { host.find("btn_agree") != null })
        host.tap("btn_agree")
        assertTrue(host.settle { host.top is MainActivity })
        // Agreeing stores the flag and starts the initial loads. By the time MainActivity is on
        // top, both wallpaper caches, the list for key 0 and the customer service hotline entry
        // are filled.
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
        // Declining finishes the splash, leaving no activity on the stack.
        assertTrue(host.stack.isEmpty())

        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        // The flag is already stored, so this launch goes on without the dialog, and find returns
        // null for the agree button.
        host.launchMain()
        assertNull(host.find("btn_agree"))
        assertTrue(host.settle { host.top is MainActivity })
    }

    @Test
    fun aFailedStartupRequestLeavesTheSplashOn() {
        // what would end the app's process on a phone
        val crashes = ArrayList<Throwable>()
        // Uncaught exceptions on this thread are collected instead of thrown, so the empty list at
        // the end shows that the failed requests were handled.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
            // Points every request at a local port where the connection fails, so each startup
            // request errors.
            Constants.baseUrl = "http://127.0.0.1:1/"
            host.launchMain()
            // The condition never holds, so settle runs for the full 1500 it is given, which
            // leaves the failures time to arrive.
            host.settle(1500) { false }
        } finally {
            // Cleared in finally, so a failing assertion cannot leave the collector installed for
            // later tests.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        // Comparing against an empty list makes a failure print any throwables that were caught.
        assertEquals(emptyList<Throwable>(), crashes)
        // The splash stays on top, because a failed startup request does not move on to
        // MainActivity.
        assertTrue(host.top is SplashActivity)
    }

    @Test
    fun withoutNetworkOnlyTheToastShows() {
        val connectivity = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app's connectivity check fail before the privacy dialog
        // can appear.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        host.launchMain()
        host.settle(1000) { false }
        // Only the network toast appears: there is no privacy dialog and no move to MainActivity.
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

        // The home icon's drawable state is saved here to prove that switching tabs swaps it.
        val home = (host.find("imHome") as ImageView).drawable.constantState
        host.tap("llComputer")
        // llComputer selects the main pager's second page, index 1.
        assertEquals(1, main.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem)
        assertNotEquals(home, (host.find("imHome") as ImageView).drawable.constantState)

        host.tap("llCollect")
        // The collect tab needs a signed-in user, so with none the tap opens LoginActivity instead
        // of switching.
        assertTrue(host.top is LoginActivity)
        // The login screen is finished and the stack settled, so MainActivity is back on top
        // before the event is posted.
        host.top.finish()
        host.settle()

        // Posting HandleBottomNavigationClick(3) on the "main_event" channel switches the pager
        // the way a tap would; index 3 is the fourth page.
        LiveEventBus.get("main_event", MainEvent::class.java).post(MainEvent.HandleBottomNavigationClick(3))
        // The switch is awaited rather than checked at once.
        assertTrue(host.settle { main.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem == 3 })
    }

    @Test
    fun recreatedMainKeepsItsPagesAndClosesItsDialogs() {
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        host.settle { host.top is MainActivity }
        // Collects the wallpaperId of pages 1 to 4, alternating between the home tab and the
        // computer tab, so the lists from before and after the recreate can be compared element by
        // element.
        fun pageIds(main: MainActivity): List<Int> {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, and with the
            // default item ids that id equals the position.
            fun page(tab: Fragment, i: Int) = tab.childFragmentManager.findFragmentByTag("f$i")
            // Waits for page 4 in both tabs before reading pages 1 to 4.
            host.settle { page(main.homeFragment, 4) != null && page(main.computerFragment, 4) != null }
            return (1..4).flatMap {
                listOf((page(main.homeFragment, it) as WallpaperFragment).wallpaperId,
                    (page(main.computerFragment, it) as ComputerWallpaperFragment).wallpaperId)
            }
        }
        val main = host.top as MainActivity
        val ids = pageIds(main)
        // Both dialogs are given callbacks that exist only on this instance, so the restored
        // copies have none.
        OrderNoticeDialog.show(main, "提示", object : PrivacyPolicyDialogCallback {
            override fun onStart() {}
            override fun onEnd() {}
        })
        PayDialog(0).show(main.supportFragmentManager, "pay")
        host.settle()

        // recreate destroys the activity and builds a new one, whose fragments are restored from
        // saved state.
        host.stack.last().recreate()
        host.settle()
        val again = host.top as MainActivity
        // The mine tab is attached to the new instance.
        assertTrue(again.mineFragment.isAdded)
        // The wallpaperId list is the same, so each page keeps its wallpaper across the recreate.
        assertEquals(ids, pageIds(again))
        // the restored dialogs have no callbacks and close; the version check shows its dialog anew
        assertTrue(host.settle { again.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass } == listOf(UpdateVersionDialog::class.java) })
    }
}

/*
 * Exercises the collect and mine tabs of MainActivity against the backend behind Host.backend,
 * reached through RetrofitManager's apiService. Each test first sets up data through the API:
 * collects, purchases, and a VIP package via createPay, markPaid and payStatus. It then uses open
 * to clear the local collection cache, launch main and tap a bottom tab. Small helpers read a list
 * page's item ids and its refresh layout. The tests follow the collect list into the preview, then
 * the mine tab's user info, bought lists, customer service call, version dialog, settings and card
 * binding.
 */
package com.dalvotix.qxdtbzbcf

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.network.RetrofitManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvotix.qxdtbzbcf.buy.BuyChildFragment
import com.dalvotix.qxdtbzbcf.buy.BuyFragment
import com.dalvotix.qxdtbzbcf.buy.RemovedShelvesChildFragment
import com.dalvotix.qxdtbzbcf.buy.RemovedShelvesFragment
import com.dalvotix.qxdtbzbcf.collect.CollectChildFragment
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.setting.SettingActivity
import com.dalvotix.qxdtbzbcf.vip.VipActivity
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torlavik.common.utlis.AppMkHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The collect tab and the mine tab, from the main screen. */
@RunWith(AppRunner::class)
class TabsTest {
    private val host = Host()

    // Host.tap spaces taps from before it finds the view, so a slow find can put two inside the
    // app's 500 ms click guard.
    private val api get() = RetrofitManager().apiService

    /**
     * Stores the privacy flag so the launch skips the dialog, then returns the main activity once
     * the tab has been tapped.
     */
    private fun open(tab: String): MainActivity {
        CollectionManager.clearCollect() // left over from earlier tests in this JVM
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        host.settle { host.top is MainActivity }
        host.tap(tab)
        return host.top as MainActivity
    }

    /**
     * rcvLise is the list view id shared by every list page these tests read.
     */
    private fun list(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.rcvLise)!!
    /**
     * Reads the adapter's bound items, so the result shows what the screen holds rather than what
     * the backend has.
     */
    private fun ids(f: Fragment) = (list(f).adapter as BaseQuickAdapter<*, *>).items.map { (it as WallpaperListBean).id }
    private fun refresh(f: Fragment) = f.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)!!
    /**
     * Finds the one child fragment whose "type" argument matches. single throws if no fragment or
     * more than one matches, which fails the test.
     */
    private inline fun <reified T> Fragment.child(type: Int) = childFragmentManager.fragments
        .filterIsInstance<T>().single { (it as Fragment).requireArguments().getInt("type") == type }

    /**
     * Creates an order for the id with the given source, has the backend mark it paid, then asks
     * payStatus about it. All three calls block, and the orderId from createPay links them.
     */
    private fun buy(id: Int, source: Int) = runBlocking {
        val order = api.createPay("{\"id\":$id,\"payChannel\":0,\"source\":$source}").data!!.orderId
        Host.backend.markPaid(order.toString())
        api.payStatus("{\"orderId\":$order}")
    }

    @Test
    fun collectTabPagesOpensThePreviewAndShowsAnUncollect() {
        login(host, "13700070007")
        // Collects eleven wallpapers, 101 to 111, one more than fits on a page.
        runBlocking { (101..111).forEach { api.wallpaperCollect("{\"id\":$it}") } }
        val main = open("llCollect")
        val phone = main.collectFragment.child<CollectChildFragment>(0)
        // newest first, ten a page; loading more appends the eleventh, and a short page is the last
        assertTrue(host.settle { ids(phone) == (111 downTo 102).toList() })
        // autoLoadMore starts loading the second page.
        refresh(phone).autoLoadMore()
        // Each round idles the main looper for 200 ms, so the load-more animation runs while the
        // eleventh item arrives.
        assertTrue(host.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ids(phone).size == 11 })
        // false, because the short second page has ended paging.
        assertFalse(refresh(phone).autoLoadMore())

        // Waits until the local collection cache contains 111, so the preview opens it as
        // collected.
        assertTrue(host.settle { CollectionManager.isCollectExists(111) })
        // Row 0 is 111, the newest collect.
        host.click(list(phone).findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(host.settle { host.top is WallpaperActivity })
        // On a collected wallpaper, imWsc removes the collect.
        host.tap("imWsc")
        assertTrue(host.settle { !CollectionManager.isCollectExists(111) })
        host.tap("imReturn")
        // Back on main, the list reloads without 111, so the first page now runs from 110 down to
        // 101.
        assertTrue(host.settle { host.top is MainActivity && ids(phone) == (110 downTo 101).toList() })

        // no computer collections: the empty state's button goes to the home tab
        main.collectFragment.requireView().findViewById<ViewPager2>(R.id.vp2)!!.currentItem = 1
        // Page 1 of the collect pager is the child with type 1.
        val computer = main.collectFragment.child<CollectChildFragment>(1)
        assertTrue(host.settle { ids(computer).isEmpty() })
        // llGd is the button of the empty state.
        host.click(computer.requireView().findViewById(R.id.llGd)!!)
        // The main pager moves to index 0, the home tab.
        assertEquals(0, main.requireViewById<ViewPager2>(R.id.vp2).currentItem)
    }

    @Test
    fun mineTabShowsUserInfoBoughtListsAndVipCard() {
        login(host, "13700070008")
        // Buys seven wallpapers, each with source 2.
        listOf(103, 107, 111, 202, 208, 306, 105).forEach { buy(it, 2) } // 105 is off the shelf
        buy(2, 0) // 90 days of VIP
        // Reads the user info after the VIP purchase, for its uuid and expiry.
        val user = runBlocking { api.userInfo("{}").data!! }
        val main = open("llMine")
        // The phone number is shown with its middle four digits masked.
        assertTrue(host.settle { host.texts().contains("137****0008") })
        assertTrue(host.texts().contains("ID:" + user.uuid))
        // tvPayNum counts all seven purchases, including 105, which is off the shelf.
        assertEquals("7", host.text("tvPayNum"))
        // The backend's "yyyy-MM-dd HH:mm:ss" expiry is shown with the M and d patterns, which
        // drop leading zeros, so month 03 shows as 3.
        val expires = LocalDateTime.parse(user.vipExpireTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertEquals("有效期至：" + expires.format(DateTimeFormatter.ofPattern("yyyy年M月d日")), host.text("exclusivePrivileges"))
        // A VIP user sees the renew label.
        assertEquals("续费会员", host.text("activateItNow"))

        host.tap("imVipBack")
        assertTrue(host.top is VipActivity)
        // The VIP status and expiry reach VipActivity as intent extras.
        assertEquals(1, host.top.intent.getIntExtra("vipStatus", 0))
        assertEquals(user.vipExpireTime, host.top.intent.getStringExtra("vipExpireTime"))
        host.top.finish()
        host.settle()

        host.tap("calPay")
        // BuyFragment sits in main's fragment manager, and its type-0 child holds the bought list.
        val phone = main.supportFragmentManager.fragments.filterIsInstance<BuyFragment>().single().child<BuyChildFragment>(0)
        // Newest first and only the six still on the shelf; 105 is left out.
        assertTrue(host.settle { ids(phone) == listOf(306, 208, 202, 111, 107, 103) })
        // Six items fit on one page, so paging is already over.
        assertFalse(refresh(phone).autoLoadMore())
        host.tap("ibMoreText")
        val removed = main.supportFragmentManager.fragments.filterIsInstance<RemovedShelvesFragment>().single()
            .child<RemovedShelvesChildFragment>(0)
        // The off-shelf list holds only 105.
        assertTrue(host.settle { ids(removed) == listOf(105) })
        val row = list(removed).findViewHolderForAdapterPosition(0)!!.itemView
        // Rows for off-shelf wallpapers show the removeTheMask overlay.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.removeTheMask)!!.visibility)
    }

    @Test
    fun customerServiceExplainsAsksChecksTheSimAndDials() {
        val main = open("llMine")
        // An explanation dialog appears before any permission request.
        host.tap("calKf")
        assertTrue(host.texts().contains("拨打客服电话需要获取您的\n电话权限"))
        host.tap("tvConfirm")
        // The request the activity made is read back so its result can be fed in by hand.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Calls the activity's result callback directly, with the request code it asked with and a
        // granted result.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle()
        // Saves the intent count so the test can check that the second tap adds none.
        val calls = host.otherIntents.size
        assertEquals(Intent.ACTION_CALL, host.otherIntents.last().action)
        assertEquals("tel:400-123-4567", host.otherIntents.last().data.toString())

        val phone = host.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // With no SIM, the call stops at the toast.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        host.tap("calKf")
        assertEquals("请检查SIM卡是否可用", ShadowToast.getTextOfLatestToast())
        // No new intent was started.
        assertEquals(calls, host.otherIntents.size)
    }

    @Test
    fun versionRowSettingsAndBindCard() {
        login(host, "13700070009")
        val main = open("llMine")
        // The version dialog opens on its own when main starts.
        assertTrue(host.settle { host.texts().contains("1.5.9") })
        host.tap("tvCancel")
        // tvCancel closes it.
        assertFalse(host.texts().contains("1.5.9"))
        // tvVersion on the mine tab opens it again on demand.
        host.tap("tvVersion")
        assertTrue(host.settle { host.texts().contains("1.5.9") })
        host.tap("tvCancel")

        host.tap("calSetting")
        assertTrue(host.top is SettingActivity)
        host.top.finish()
        host.settle()

        // Calls the view model directly with sample identity data; the reply opens
        // WebViewActivity.
        main.mineFragment.viewModel.bandCardapi("110101199001011234", "张三", "13700070009")
        assertTrue(host.settle { host.top is WebViewActivity })
        assertEquals("绑定银行卡", host.text("tvTitle"))
        // The page URL lies under the backend's bindcard/ path.
        assertTrue(host.top.intent.getStringExtra(WebViewActivity.EXTRA_URL)!!.startsWith(Host.backend.baseUrl() + "bindcard/"))
    }
}

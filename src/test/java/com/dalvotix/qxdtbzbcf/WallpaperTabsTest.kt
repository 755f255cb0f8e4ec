/*
 * Tests the home and computer tabs. It checks their indicator titles, the rows on the first page,
 * the paging and refresh of the category grids, and the VIP button's label and target. Pages are
 * read from each tab's child fragment manager by the tag made of "f" plus the index. items reads a
 * page's adapter. pull starts a refresh or a load-more, and idle moves the main looper's clock
 * until the refresh layout is back to None. Changing Constants.merchantNumber for a single pull
 * makes that request fail, so the next pull asks for the same page again.
 */
package com.dalvotix.qxdtbzbcf

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belnevel.common.Constants
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.network.RetrofitManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.vip.VipActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.torlavik.common.utlis.AppMkHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home and computer tabs, their rows, grids and paging, and the VIP button. */
@RunWith(AppRunner::class)
class WallpaperTabsTest {
    private val host = Host()

    @Test
    fun homeTabsRowsAndPaging() {
        val home = openMain().homeFragment
        val pager = home.requireView().requireViewById<ViewPager2>(R.id.vp2)
        val indicator = home.requireView().requireViewById<View>(R.id.homeIndicator)
        assertEquals(listOf("全部", "精选", "风景", "动漫", "萌宠"), texts(indicator))
        // Tapping the last title moves the pager to index 4.
        host.click(host.views(indicator).first { (it as? TextView)?.text == "萌宠" })
        assertEquals(4, pager.currentItem)

        // "all": the featured row, then one row per category; its title or a drag past its end jumps to the tab
        val rows = page(home, 0).requireViewById<RecyclerView>(R.id.rcvLise)
        // Waits for the four rows before rebinding them.
        assertTrue(host.settle { rows.adapter!!.itemCount == 4 })
        rows.adapter!!.notifyDataSetChanged() // rows bound again keep one divider each
        idle { true }
        // Row 1's inner list still has one decoration after the rebind, not two.
        assertEquals(1, rows.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<RecyclerView>(R.id.rcvView).itemDecorationCount)
        // The title of row 0 jumps to index 1.
        host.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.vTitleClick))
        assertEquals(1, pager.currentItem)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("风景", row.requireViewById<TextView>(R.id.tvTitle).text)
        // Row 1 is 风景, so dragging past its end opens index 2.
        dragPastEnd(row.requireViewById(R.id.rcvView))
        assertTrue(idle { pager.currentItem == 2 })

        // a category grid: 10 a page, the short second page ends paging, refresh goes back to page 1
        val grid = page(home, 2)
        // The first page holds ten items.
        assertEquals(10, items(grid).size)
        // Load-more adds the remaining three, making 13.
        assertTrue(pull(grid, up = true) { items(grid).size == 13 })
        // Every item on this grid has classify "1".
        assertTrue(items(grid).all { it.classify == "1" })
        // false, because the short page ended paging.
        assertFalse(grid.requireViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
        // Refresh goes back to only the first ten.
        assertTrue(pull(grid, up = false) { items(grid).size == 10 })
        // The first five ids of the page at index 1, in order.
        assertEquals(listOf(101, 102, 106, 109, 201), items(page(home, 1)).take(5).map { it.id })
    }

    @Test
    fun computerTabListsComputerWallpapers() {
        val computer = openMain().computerFragment
        // The computer tab has its own titles.
        assertEquals(listOf("全部", "精选", "简约", "游戏", "城市"), texts(computer.requireView().requireViewById(R.id.homeIndicator)))
        val all = page(computer, 0)
        assertEquals(10, items(all).size)
        // Every item on the computer tab is type 1.
        assertTrue(items(all).all { it.type == 1 })
        // The computer tab's page at index 1 holds five items.
        assertEquals(5, items(page(computer, 1)).size)
        val games = page(computer, 3)
        // Every item on the page at index 3 has classify "5".
        assertTrue(items(games).all { it.classify == "5" })
        // a refused load-more ends the indicator, and the same page is asked for again
        val merchant = Constants.merchantNumber
        Constants.merchantNumber = "OTHER"
        // The merchant number is restored in finally, whatever the pull does.
        val ended = try { pull(games, up = true) { true } } finally { Constants.merchantNumber = merchant }
        // pull returned true: the animation ended even though the request failed.
        assertTrue(ended)
        // Still ten, so nothing was appended.
        assertEquals(10, items(games).size)
        // The same page is asked for again and now adds three, for 13 in all.
        assertTrue(pull(games, up = true) { items(games).size == 13 })
        // One more pull finds nothing further, which ends paging.
        pull(games, up = true) { true }
        assertFalse(games.requireViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
    }

    @Test
    fun vipButtonFollowsTheUser() {
        // With no user, the VIP button opens LoginActivity.
        UserManager.clearUser()
        host.click(openMain().homeFragment.requireView().requireViewById(R.id.tvOpenVip))
        assertTrue(host.top is LoginActivity)

        login(host, "13900000061")
        runBlocking { // a 90-day package, paid through the billing stand-in
            val api = RetrofitManager().apiService
            val order = api.createPay("{\"id\":2,\"payChannel\":0,\"source\":0}").data!!.orderId
            Host.backend.markPaid(order.toString())
            api.payStatus("{\"orderId\":$order}")
        }
        val main = openMain()
        for (tab in listOf(main.homeFragment, main.computerFragment)) {
            val button = tab.requireView().requireViewById<TextView>(R.id.tvOpenVip)
            // With VIP bought, each button's label becomes the renew text.
            assertTrue(host.settle { button.text == "续费vip" })
            host.click(button)
            // Both tabs' buttons open VipActivity.
            assertTrue(host.top is VipActivity)
            host.top.finish()
            host.settle()
        }
    }

    /**
     * Stores the privacy flag, launches, and returns main once it is on top.
     */
    private fun openMain(): MainActivity {
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        assertTrue(host.settle { host.top is MainActivity })
        return host.top as MainActivity
    }

    /** A tab's page as the pager made it. */
    private fun page(tab: Fragment, index: Int): View {
        // Waits until the pager has built the page's view.
        assertTrue(host.settle { tab.childFragmentManager.findFragmentByTag("f$index")?.view != null })
        return tab.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(view: View): List<WallpaperListBean> {
        val adapter = view.requireViewById<RecyclerView>(R.id.rcvLise).adapter as BaseQuickAdapter<WallpaperListBean, *>
        // The wait is not asserted, so an empty list can still come back.
        host.settle { adapter.items.isNotEmpty() }
        return adapter.items
    }

    /** Runs the main looper with its clock moving, so animations end. */
    private fun idle(done: () -> Boolean) = host.settle {
        // Each round advances the clock by 100 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Pulls a grid down (refresh) or up (load more) and waits for [done] and the end of the animation. */
    private fun pull(grid: View, up: Boolean, done: () -> Boolean): Boolean {
        val refresh = grid.requireViewById<SmartRefreshLayout>(R.id.refresh)
        // autoLoadMore and autoRefresh return false when they cannot start, which fails this
        // assertion.
        assertTrue(if (up) refresh.autoLoadMore() else refresh.autoRefresh())
        // Waits both for done and for the layout to return to None, which marks the end of its
        // animation.
        return idle { done() && refresh.state == RefreshState.None }
    }

    /** A finger dragging the row to its end and 200 px on, then letting go. */
    private fun dragPastEnd(row: RecyclerView) {
        // Scrolls to the last item so the drag starts at the row's end.
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        host.settle()
        val t = SystemClock.uptimeMillis()
        // The finger starts at x 300, 20 px down.
        var x = 300f
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20f, 0))
        // Ten moves, each followed by a batched point 5 ms later and 20 px further left, bring x
        // from 300 down to 100, 200 px in all.
        repeat(10) {
            val move = MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, x, 20f, 0)
            x -= 20
            move.addBatch(t + it * 10 + 5, x, 20f, 1f, 1f, 0)
            row.dispatchTouchEvent(move)
        }
        // The finger lifts at x 100, 200 ms after it went down.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 20f, 0))
    }

    /**
     * Collects every non-empty TextView text under the view.
     */
    private fun texts(v: View) = host.views(v).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }
}

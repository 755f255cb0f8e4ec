/*
 * Runs VIP and single-wallpaper purchases end to end against the in-process backend, and calls
 * PayManager's channels directly. A test logs a user in with startLoggedIn and opens a pay screen.
 * payPage then waits for the browser intent that Host collects in otherIntents, whose path ends in
 * the order id. Calling markPaid on that id before comeBack makes the screen report success
 * instead of failure. The h800dp qualifier sets the window height, and Host.texts drops views
 * outside the window, so the height decides which rows texts() can see.
 */
package com.dalvotix.qxdtbzbcf

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnevel.common.base.UserManager
import com.belnevel.pay.AliPayInfo
import com.belnevel.pay.OnPayResultListener
import com.belnevel.pay.PayManager
import com.belnevel.pay.WXPayEntryActivity
import com.belnevel.pay.WeChatPayInfo
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.manager.WallpaperManager
import com.dalvotix.qxdtbzbcf.vip.VipActivity
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.belnevel.common.manager.DictionaryManager
import com.torlavik.common.utlis.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.text.SimpleDateFormat

/** VIP purchase, single-wallpaper purchase and native pay. */
@RunWith(AppRunner::class)
@Config(qualifiers = "h800dp")
class PayTest {
    private val host = Host()

    /** Logged in, the main screen up with this user's info. */
    private fun startLoggedIn(mobile: String) {
        // the dictionary lives as long as the process, and earlier tests' starts filled it
        DictionaryManager.getAllEntries().map { it.dictType }.forEach(DictionaryManager::removeEntryByDescription)
        login(host, mobile)
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        // The user info for this mobile arrives after the main activity starts, so the wait covers
        // both.
        assertTrue(host.settle { host.top is MainActivity && UserManager.user?.mobile == mobile })
    }

    private fun openVipFromMine(): VipActivity {
        host.tap("llMine")
        host.tap("imVipBack")
        // The VIP screen counts as ready only once a package name such as 连续包月 is shown, because
        // the packages load after the screen opens.
        assertTrue(host.settle { host.top is VipActivity && host.texts().contains("连续包月") })
        return host.top as VipActivity
    }

    /**
     * Polls instead of checking once, because the toast may only come after a network reply.
     */
    private fun toastIs(text: String) = host.settle { ShadowToast.getTextOfLatestToast() == text }

    /** Confirms the first channel in the pay dialog if it shows, then returns the order id of the pay page opened. */
    private fun payPage(): String {
        // Counting the intents beforehand makes the wait see only a new pay page, not one left
        // from an earlier payment in the same test.
        val before = host.otherIntents.size
        // When there is more than one channel a choice dialog shows, and tapping tvOpenPay inside
        // it confirms the first channel.
        if (host.texts().contains("支付宝支付")) host.tap("tvOpenPay")
        assertTrue(host.settle { host.otherIntents.size > before })
        val page = host.otherIntents.last()
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page is a VIEW intent to the backend's cashier path, and its last segment is the
        // order id: ".../cashier/42" gives "42".
        assertTrue(page.dataString!!.startsWith(Host.backend.baseUrl() + "cashier/"))
        return page.data!!.lastPathSegment!!
    }

    /** The user comes back from the browser. */
    private fun comeBack() {
        // Pausing, stopping, restarting and resuming the top activity mimics leaving for the
        // browser and coming back. After that the screen reports the order's state.
        host.stack.last().pause().stop().restart().resume()
        host.settle()
    }

    @Test
    fun vipScreenSelectsAPackageAndPaysThroughTheChosenChannel() {
        startLoggedIn("13900000081")
        val vip = openVipFromMine()
        assertEquals("开通VIP会员享专属特权", host.text("exclusivePrivileges"))
        // the first package (auto-renew) is selected: its note and the auto-renew agreements show
        assertEquals("次月按照9.9元/月自动续费，可取消", host.text("tvXf"))
        assertEquals("我已阅读并同意《会员服务协议》《自动续费协议》", host.text("tvMsg"))
        val links = (host.find("tvMsg") as TextView).text as Spanned
        links.getSpans(0, links.length, ClickableSpan::class.java)[1].onClick(host.find("tvMsg")!!)
        assertTrue(host.settle { host.top is WebViewActivity })
        // The second span is the auto-renew agreement, and it opens the web page at the backend's
        // auto-renew path.
        assertEquals(Host.backend.baseUrl() + "pages/payment_agreement_auto", host.top.intent.getStringExtra(WebViewActivity.EXTRA_URL))
        host.top.finish()
        // Finishing the web page lets Host pop it and resume the VIP screen.
        host.settle { host.top === vip }

        (host.find("rcvList") as RecyclerView).getChildAt(1).performClick()
        host.settle()
        assertNull(host.find("tvXf"))
        assertEquals("我已阅读并同意《会员服务协议》", host.text("tvMsg"))

        // With the agreement unticked, paying only shows a toast; once imSelect ticks it, the
        // two-channel dialog appears.
        host.tap("tvOpenPay")
        assertTrue(toastIs("请先阅读并勾选协议"))
        host.tap("imSelect")
        host.tap("tvOpenPay")
        assertTrue(host.settle { host.texts().containsAll(listOf("支付宝支付", "微信支付")) })
        // The order is left unpaid, so coming back reports failure and the VIP screen stays open.
        payPage()
        comeBack()
        assertTrue(toastIs("支付失败，请重试"))
        assertFalse(vip.isFinishing)

        host.tap("tvOpenPay")
        assertTrue(host.settle { host.texts().contains("微信支付") })
        // The order is marked paid before coming back, so the screen reports success, finishes
        // itself and sets the user's VIP status to 1.
        Host.backend.markPaid(payPage())
        comeBack()
        assertTrue(toastIs("开通成功"))
        assertTrue(vip.isFinishing)
        assertEquals(1, UserManager.user!!.vipStatus)

        // back on the mine tab the backend's VIP shows, and the VIP screen gets its expiry
        assertTrue(host.settle { host.top is MainActivity && UserManager.user!!.vipExpireTime.isNotEmpty() })
        val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(UserManager.user!!.vipExpireTime)
        openVipFromMine()
        // The pattern "yyyy年M月d日" writes month and day without leading zeros, followed by 到期.
        assertEquals(SimpleDateFormat("yyyy年M月d日").format(expiry) + "到期", host.text("exclusivePrivileges"))
    }

    @Test
    fun oneChannelCreatesTheOrderWithoutTheDialog() {
        // With one pay channel the order is created straight away: a pay page opens and the
        // confirm dialog never shows. The finally block restores the default channels, because
        // every test in the JVM shares this backend.
        Host.backend.payChannels(1)
        try {
            startLoggedIn("13900000082")
            openVipFromMine()
            host.tap("imSelect")
            host.tap("tvOpenPay")
            assertTrue(host.settle { host.otherIntents.isNotEmpty() })
            assertFalse(host.texts().contains("确认支付"))
        } finally {
            Host.backend.payChannels()
        }
    }

    @Test
    fun singleWallpaperPurchaseBuysOnlyThatWallpaper() {
        startLoggedIn("13900000083")
        // Destructuring takes the first two wallpapers on page 1 with a price above zero, and
        // throws if fewer than two are paid.
        val (bought, other) = WallpaperManager.getWallpapers(1)!!.filter { it.price!! > BigDecimal.ZERO }
        host.launch(Intent(host.app, WallpaperActivity::class.java).putExtra("wallpaperBean", bought))
        host.tap("tvDownload")
        assertTrue(host.settle { host.texts().contains("连续包月") })
        // the wallpaper is offered first, then the VIP packages
        val offers = host.texts()
        // indexOf gives -1 for a missing text, which makes the range empty. So this also requires
        // both offers to be shown, with the wallpaper before the first VIP package.
        assertTrue(offers.indexOf("购买这张壁纸") in 0 until offers.indexOf("连续包月"))

        host.tap("tvOpenPay")
        // The first pay tap shows an order notice; after tvEnd closes it, the second tap goes on
        // to the channel dialog.
        assertTrue(host.settle { host.texts().contains("下单须知") })
        host.tap("tvEnd")
        host.tap("tvOpenPay")
        assertTrue(host.settle { host.texts().contains("微信支付") })
        Host.backend.markPaid(payPage())
        comeBack()
        assertTrue(toastIs("支付成功，请重新点击【下载】按钮进行下载"))
        // Only the bought wallpaper is marked purchased, the user's VIP status stays 0, and the
        // wallpaper offer disappears.
        assertTrue(PurchasedWallpaperManager.isPurchased(bought.id))
        assertFalse(PurchasedWallpaperManager.isPurchased(other.id))
        assertEquals(0, UserManager.user!!.vipStatus)
        assertFalse(host.texts().contains("购买这张壁纸"))

        // now it downloads: the storage permission is explained first
        host.tap("tvDownload")
        // Download now goes ahead for the purchased wallpaper, and the permission explanation
        // shows first.
        assertTrue(host.texts().contains("下载壁纸需要获取您的\n照片和视频权限"))

        // another paid wallpaper is still offered for sale
        host.launch(Intent(host.app, WallpaperActivity::class.java).putExtra("wallpaperBean", other))
        host.tap("tvDownload")
        // The other paid wallpaper, not bought, still gets the purchase offer.
        assertTrue(host.settle { host.texts().contains("购买这张壁纸") })
    }

    @Test
    fun payManagerReportsEachChannelAndTheEntryActivityHandsOnWeChatsResult() {
        // Each callback is recorded as a string in call order, so one list check covers which
        // callback fired and its message.
        val results = ArrayList<String>()
        val listener = object : OnPayResultListener {
            override fun onSuccess() { results.add("success") }
            override fun onFailure(msg: String?) { results.add("failure $msg") }
            override fun onCancel() { results.add("cancel") }
        }
        PayManager.init(host.app, "wx0123456789abcdef")
        PayManager.payWithWeChat(host.app, WeChatPayInfo("wx0123456789abcdef", "1900000109", "wx2017", "n", "1", "s"), listener)
        // No WeChat app is installed on the test device, so the WeChat path reports failure at
        // once, before this line runs.
        assertEquals(listOf("failure 未安装微信或不支持支付"), results)

        val activity = host.launch(Intent(host.app, WallpaperActivity::class.java))
        PayManager.payWithAlipay(activity, AliPayInfo("app_id=2021&biz_content={}"), listener)
        // Alipay answers on another thread, so the test waits on the count. A filled order string
        // ends in cancel and an empty one ends in failure.
        assertTrue(host.settle { results.size == 2 })
        PayManager.payWithAlipay(activity, AliPayInfo(""), listener)
        assertTrue(host.settle { results.size == 3 })
        assertEquals(listOf("cancel", "failure 订单支付失败"), results.drop(1))

        // WeChat's answer to a payment, as WeChat sends it to <package>.wxapi.WXPayEntryActivity
        PayManager.wxListener = listener
        // errCode 0 is PayResp's success code.
        val extras = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) }
        val content = "weixin://pay"
        // The intent is built like a message from WeChat's app, with the message extras the SDK
        // reads before it handles a response.
        val answer = Intent(host.app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 638058496)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"))
        val entry = host.launch(answer)
        // The entry activity finishes itself as soon as it has passed the result on.
        assertTrue(entry.isFinishing)
        assertEquals("success", results.last())
    }
}

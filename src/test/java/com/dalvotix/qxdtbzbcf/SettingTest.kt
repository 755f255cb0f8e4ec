/*
 * Tests the settings screen reached from the mine tab, both logged in and logged out, and the web
 * page its agreement rows open. openSettings clears collections left by earlier tests in the same
 * JVM, marks the privacy agreement accepted, starts the main screen and taps through to
 * SettingActivity. webView searches the view tree depth first for the first WebView, so a test can
 * read the URL and client Robolectric recorded for it.
 */
package com.dalvotix.qxdtbzbcf

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.belnevel.common.ext.getToken
import com.belnevel.common.network.RetrofitManager
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.setting.SettingActivity
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings from the mine tab, and the web page from its agreement rows. */
@RunWith(AppRunner::class)
class SettingTest {
    private val host = Host()

    // Host.tap spaces taps from before it finds the view, so a slow find can put two inside the
    // app's 500 ms click guard.
    private fun openSettings() {
        CollectionManager.clearCollect() // left over from earlier tests in this JVM
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        host.settle { host.top is MainActivity }
        host.tap("llMine")
        host.tap("calSetting")
        assertTrue(host.top is SettingActivity)
    }

    /**
     * Returns null when no WebView is anywhere under v.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun logoutAsksThenClearsTheLocalLogin() {
        login(host, "13700070010")
        openSettings()
        // Local collection and purchase entries are added after login so that the logout can be
        // seen clearing them.
        CollectionManager.addCollect(101)
        PurchasedWallpaperManager.addPurchased(103)
        host.tap("clLogout")
        assertTrue(host.texts().contains("确定退出账号吗？"))
        host.tap("tvConfirm")
        // Confirming goes straight back to the main screen, with the token emptied and both local
        // lists cleared.
        assertTrue(host.top is MainActivity)
        assertEquals("", getToken())
        assertFalse(CollectionManager.isCollectExists(101))
        assertFalse(PurchasedWallpaperManager.isPurchased(103))
    }

    @Test
    fun deletionAsksThenRemovesTheAccountAtTheBackend() {
        // login returns the access token, kept here to query the backend once the account is gone.
        val token = login(host, "13700070011")
        openSettings()
        host.tap("clDeleteAccount")
        assertTrue(host.texts().contains("注销后,\n您将无法再使用app"))
        host.tap("tvCancel") // "依旧注销"
        assertTrue(host.settle { host.top is MainActivity })
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", getToken())
        // The deleted user's old token now gets code 200001 from the user-info call.
        assertEquals("200001", runBlocking { RetrofitManager().apiService.userInfo("{\"accessToken\":\"$token\"}").code })
        // a stale login is cleared when the backend answers with the re-login code
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, token)
        host.tap("calSetting")
        host.top.finish()
        // Reopening settings with the stale token stored and finishing it gives the app a request
        // to answer; the wait ends once the token is emptied.
        assertTrue(host.settle { getToken().isEmpty() })
    }

    @Test
    fun loggedOutRowsAndTheWebPageWithItsAlipayLinks() {
        openSettings()
        // Logged out, the logout row is hidden and the delete row only shows a toast.
        assertNull(host.find("clLogout"))
        host.tap("clDeleteAccount")
        assertEquals("您未登录，请先登录", ShadowToast.getTextOfLatestToast())

        host.tap("clPrivacyPolicy")
        assertTrue(host.top is WebViewActivity)
        assertEquals("隐私协议", (host.find("tvTitle") as TextView).text)
        val web = webView(host.top.window.decorView)!!
        // The loaded address is the page URL with an x-wlj-app query that holds the package name.
        assertEquals("http://app.example/wallpaperPrivacy?x-wlj-app=com.dalvotix.qxdtbzbcf", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // An https link returns false, so the WebView loads it itself; an alipays link returns
        // true, so the app handles it instead.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/next"))
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1"))
        host.settle()
        // With nothing able to open Alipay links, the app shows a toast and sends a VIEW intent
        // for Alipay's download page, which Host keeps in otherIntents.
        assertEquals("未安装支付宝，请先安装", ShadowToast.getTextOfLatestToast())
        assertEquals("https://d.alipay.com/?nojump=true", host.otherIntents.last().data.toString())

        // Registering an activity for the alipays scheme makes the package manager resolve it, so
        // Alipay now counts as installed.
        val alipay = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Launcher" }
        }
        shadowOf(host.app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay)
        assertTrue(client.shouldOverrideUrlLoading(web, "alipay://pay?id=7"))
        host.settle()
        // This time the app opens the link itself, so the intent carries the alipay URL unchanged.
        assertEquals("alipay://pay?id=7", host.otherIntents.last().data.toString())

        // a page that the system recreates loads the same address
        host.stack.last().recreate()
        // Settling lets the recreated instance finish loading. The WebView is then looked up
        // again, because the old one belongs to the destroyed instance.
        host.settle()
        assertEquals("http://app.example/wallpaperPrivacy?x-wlj-app=com.dalvotix.qxdtbzbcf",
            shadowOf(webView(host.top.window.decorView)!!).lastLoadedUrl)
    }
}

package com.dalvotix.qxdtbzbcf

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.belnevel.common.ext.getToken
import com.belnevel.common.network.RetrofitManager
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Login, reached from the mine tab. */
@RunWith(AppRunner::class)
class LoginTest {
    private val host = Host()
    private val mobile = "13700070006"

    // Host.tap spaces taps from before it finds the view, so a slow find can put two inside the
    // app's 500 ms click guard.
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /** Logged out, the mine tab's header and its VIP card both lead to login. */
    private fun openLogin(from: String) {
        CollectionManager.clearCollect() // left over from earlier tests in this JVM
        // Privacy is already agreed, so the first-start privacy dialog doesn't cover the main
        // screen.
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        host.settle { host.top is MainActivity }
        host.tap("llMine")
        host.tap(from)
        assertTrue(host.top is LoginActivity)
    }

    @Test
    fun checksThenCodeThenLoginClosesAndRefetchesCollections() {
        // a collection made earlier by the same user comes back after the login
        login(host, mobile)
        // The collection is made under this user's token, then the local store is cleared, so only
        // a fetch after login can bring it back.
        runBlocking { RetrofitManager().apiService.wallpaperCollect("{\"id\":102}") }
        UserMKHelper.clearAll()

        openLogin("vLogin")
        assertFalse(host.find("tvSendCode")!!.isEnabled)
        host.tap("tvLogin")
        assertEquals("请输入手机号", toast())
        // Ten digits keep the send button disabled; eleven enable it, but a number starting with 2
        // is refused.
        host.type("edPhoto", "2380000000")
        assertFalse(host.find("tvSendCode")!!.isEnabled)
        host.type("edPhoto", "23800000006")
        assertTrue(host.find("tvSendCode")!!.isEnabled)
        host.tap("tvSendCode")
        assertEquals("手机号格式不正确", toast())
        host.tap("tvLogin")
        assertEquals("请输入验证码", toast())
        host.type("edPhoto", mobile)
        host.type("edCode", "000000")
        host.tap("tvLogin")
        // A code typed before one was requested is refused.
        assertEquals("请获取验证码后在尝试登录", toast())

        host.tap("tvSendCode")
        // The reply comes from a network thread, so this polls for the toast.
        assertTrue(host.settle { toast() == "验证码已发送" })
        assertEquals("60s", host.text("tvSendCode"))
        assertFalse(host.find("tvSendCode")!!.isEnabled)

        // unticked agreement: the notice dialog's agree ticks it and logs in; the wrong code is refused
        host.tap("tvLogin")
        // The notice dialog's agree button.
        host.tap("tvEnd")
        assertTrue(host.settle { toast() == "验证码错误" })
        assertTrue((host.top as LoginActivity).isAgreement)
        assertTrue(getToken().isEmpty())

        // 61 s of looper time ends the countdown that started at "60s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("发送验证码", host.text("tvSendCode"))
        assertTrue(host.find("tvSendCode")!!.isEnabled)

        host.type("edCode", Host.backend.smsCode(mobile))
        host.tap("tvLogin")
        assertTrue(host.settle { host.top is MainActivity })
        assertTrue(getToken().isNotEmpty())
        // Wallpaper 102, collected before the login, comes back with the refetch.
        assertTrue(host.settle { CollectionManager.isCollectExists(102) })
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        openLogin("imVipBack")
        val agreement = host.find("tvAgreement") as TextView
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)[1].onClick(agreement)
        assertTrue(host.settle { host.top is WebViewActivity })
        assertEquals("隐私政策", host.text("tvTitle"))
    }
}

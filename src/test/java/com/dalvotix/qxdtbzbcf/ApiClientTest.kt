package com.dalvotix.qxdtbzbcf

import android.content.Intent
import com.belnevel.common.Constants
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.network.PublicInterceptor
import com.belnevel.common.network.RetrofitManager
import com.dalvotix.qxdtbzbcf.setting.SettingActivity
import com.torlavik.common.utlis.UserMKHelper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/** The signed client against the backend replacement, and how safeLaunch hands on each answer. */
@RunWith(AppRunner::class)
class ApiClientTest {
    private val host = Host()

    @Test
    fun signedCallSucceedsAndWrongSignatureIsRefused() = runBlocking {
        val api = RetrofitManager().apiService
        assertEquals("0", api.wallpaperList("{\"channel\":\"x\"}").code)
        val merchant = Constants.merchantNumber
        // A client built after this change is refused with the signature error.
        Constants.merchantNumber = "OTHER"
        try {
            val refused = RetrofitManager().apiService.wallpaperList("{\"channel\":\"x\"}")
            assertNotEquals("0", refused.code)
            assertEquals("签名错误", refused.message)
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests with the other
            // merchant number.
            Constants.merchantNumber = merchant
        }
        // a request with no body or a JSON body is signed without bizContent and still sent
        val client = OkHttpClient.Builder().addInterceptor(PublicInterceptor()).build()
        // This only checks that neither request throws. The responses are closed unread.
        listOf(Request.Builder(), Request.Builder().post("{}".toRequestBody("application/json".toMediaType())))
            .forEach { client.newCall(it.url(Constants.baseUrl + "user/info").build()).execute().close() }
    }

    @Test
    fun safeLaunchHandsOnEachKindOfAnswer() {
        val token = login(host, "13900000001")
        // safeLaunch reads the top activity, which the app always has
        host.launch(Intent(host.app, SettingActivity::class.java))
        val vm = BaseViewModel()
        vm.getUserInfo(token)
        assertTrue(host.settle { vm.getUserInfoLiveData.value != null })
        assertEquals("13900000001", vm.getUserInfoLiveData.value!!.mobile)

        // any other code shows the backend's message and posts onBuyErrorLiveData
        with(vm) {
            CoroutineScope(Dispatchers.Main).safeLaunch({
                // A wrong SMS code gives a non-zero code, so onSuccess must not run.
                retrofitManager.apiService.getLogin("{\"mobile\":\"13900000001\",\"smsCode\":\"000000\"}")
            }, onSuccess = { fail("a wrong code must not log in") })
        }
        assertTrue(host.settle { vm.onBuyErrorLiveData.value != null })
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())

        // the forced re-login code clears the stored login
        vm.getUserInfo("unknown")
        assertTrue(host.settle { UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isEmpty() })

        // a network failure goes to onFailure, and posts onBuyErrorLiveData as a refusal does
        Constants.baseUrl = "http://127.0.0.1:1/"
        var failure: Throwable? = null
        val offline = BaseViewModel()
        with(offline) {
            CoroutineScope(Dispatchers.Main).safeLaunch({ retrofitManager.apiService.userInfo("{}") },
                onSuccess = { fail("no answer expected") }, onFailure = { failure = it })
        }
        assertTrue(host.settle { failure != null && offline.onBuyErrorLiveData.value != null })
    }
}

/** The client's Gson reads a JSON null as "" for a String, 0 for an int, false for a boolean. */
@RunWith(AppRunner::class)
class NullDefaultsTest {
    @Test
    fun nullsReadAsDefaults() = runBlocking {
        Host()
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"code":"0","message":null,"data":{"mobile":null,"vipStatus":null,"days":null}}""".toByteArray()
            // Sending the exact length makes the body fixed-length instead of chunked.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            Constants.baseUrl = "http://127.0.0.1:${server.address.port}/"
            val answer = RetrofitManager().apiService.userInfo("{}")
            assertEquals("", answer.message)
            assertEquals("", answer.data!!.mobile)
            assertEquals(0, answer.data!!.vipStatus)
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0)
        }
    }
}

/** Logs in through the sign-in stand-in and stores the token as the app does. */
fun login(host: Host, mobile: String): String = runBlocking {
    val api = RetrofitManager().apiService
    api.getLoginSms("{\"mobile\":\"$mobile\"}")
    // The SMS code is read from Host.backend, so no message has to arrive.
    val user = api.getLogin("{\"mobile\":\"$mobile\",\"smsCode\":\"${Host.backend.smsCode(mobile)}\"}").data!!
    UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, user.token)
    user.token
}

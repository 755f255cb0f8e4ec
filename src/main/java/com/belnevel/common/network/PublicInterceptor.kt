/*
 * Adds a common set of x-wlj-* headers to each request and signs it. From a form body it takes the
 * URL-decoded bizContent field. It then fills a map with the merchant number, timestamp, package
 * code, device ids (only after privacy consent), package name, version, location, token, signature
 * and user agent. The map is copied onto a builder made from the incoming request, and the chain
 * proceeds with the rebuilt request. The timestamp and token sent in headers are the same strings
 * that go into the signature.
 */
package com.belnevel.common.network

import android.webkit.WebSettings

import com.belnevel.common.BaseApplication
import com.belnevel.common.Constants
import com.belnevel.common.utils.Android_ID_Utils
import com.belnevel.common.utils.AppInstanceUtils
import com.belnevel.common.utils.GetChannelUtils
import com.belnevel.common.utils.OSUtil
import com.belnevel.common.utils.UtilsApp
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper

import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

class PublicInterceptor : Interceptor {
    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Stays empty for requests without a form body (none, multipart, JSON) or when no
        // bizContent field is sent, and the signature is then built without it.
        var bizContent = ""

        val builder: Request.Builder = chain.request().newBuilder()
        if (chain.request().body is FormBody) {
            // Only form bodies are read here; every other body, and no body, skips this block.
            val formBody = chain.request().body as FormBody?
            //取出 bizContent 参数值，用于签名
            for (i in 0 until formBody!!.size) {
                // The single-argument decode uses the platform default charset. Names stay
                // encoded, so the check below matches only a field whose encoded name is exactly
                // bizContent.
                val value = URLDecoder.decode(formBody.encodedValue(i))
                val name  = formBody.encodedName(i)
                if (name == "bizContent") {
                    // If bizContent appears more than once, the last occurrence is the one signed.
                    bizContent = value
                }
            }
        }
        // Each key is stored once, and a HashMap gives no header order.
        val addHeaders: MutableMap<String, String> = HashMap()

        //请求头部参数
        val mAccountToken: String =
            UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
        // One millisecond timestamp string is used for both the header and the signature.
        val mStrTimestamp = System.currentTimeMillis().toString()
        addHeaders["x-wlj-mer-no"] = Constants.merchantNumber
        addHeaders["x-wlj-timestamp"] = mStrTimestamp
        addHeaders["x-wlj-package-code"] = GetChannelUtils.PACKAGE_CODE

        // androidID
        if (AppMkHelper.decodeBoolean(AppMkHelper.IsAgreePrivacy, false)) {
        // Without consent, these two headers are left out entirely rather than sent empty.
        addHeaders["x-wlj-device"] =
            Android_ID_Utils.getAndroidId(BaseApplication.sInstance).toString()
        addHeaders["x-wlj-mer-oaid"] = AppMkHelper.decodeString(UserMKHelper.OAID)
        }

        //包名
        val packageName = BaseApplication.sInstance.packageName
        addHeaders["x-wlj-package-name"] = packageName
        //版本
        addHeaders["x-wlj-version"] = UtilsApp.getVersionName().toString()
        addHeaders["x-wlj-version-code"] =
            OSUtil.getAppVersionCode(BaseApplication.sInstance).toString()
        //地理位置
        val location = URLEncoder.encode(
            UserMKHelper.decodeString(
                UserMKHelper.LOCATION
            )
        )
        // URL-encoding keeps non-ASCII characters out of the header value, which OkHttp would
        // otherwise reject.
        addHeaders["x-wlj-position"] = location
        addHeaders["x-wlj-token"] = mAccountToken

        // The parts are joined with no separators. For example, merchant "M1", token "t",
        // timestamp "170" and bizContent "{}" sign the string "M1t170{}". An empty token or
        // bizContent simply drops out of the string.
        val mStrSign: String = HmacSha256Util.sign(
            Constants.merchantNumber + mAccountToken +
                    mStrTimestamp + bizContent)
        addHeaders["x-wlj-sign"] = mStrSign

        //ua
        var ua = URLEncoder.encode(WebSettings.getDefaultUserAgent(AppInstanceUtils), "UTF-8")
        // handleUserAgent receives the already URL-encoded string.
        ua = OSUtil.handleUserAgent(ua)
        addHeaders["x-wlj-ua"] = ua

        // addHeader appends rather than replaces, so a header of the same name already on the
        // incoming request is kept alongside the new one.
        for (key in addHeaders.keys) {
            val value = addHeaders[key]
            if (value != null) {
                builder.addHeader(key, value).build()
            }
        }

        return chain.proceed(builder.build())
    }
}

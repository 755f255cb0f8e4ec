/*
 * Hosts a web page in the fragment's webContainer through AgentWeb. The URL comes from the
 * arguments, with an added x-wlj-app query parameter carrying the app's package name. startOperate
 * builds fragmentUrl, then setupAgentWeb creates the view, applies settings and a touch rule, and
 * loadWebViewUrl loads the page. Navigation passes through webViewClient, which keeps http, https
 * and ftp links inside the view and sends alipay links to an external app or a download page. Each
 * resume reloads the current page.
 */
package com.dalvotix.qxdtbzbcf.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.utils.AppInstanceUtils
import com.dalvotix.qxdtbzbcf.databinding.FragmentAffairBinding
import com.hjq.toast.Toaster
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class AffairFragment() :
    BaseFragment<FragmentAffairBinding,BaseViewModel>() {
    constructor(url: String) : this() { arguments = bundleOf("url" to url) }

    // Kept in the arguments, so a fragment that the system recreates loads the same page.
    val url get() = requireArguments().getString("url") ?: ""
    private lateinit var agentWeb: AgentWeb
    /**
     * Dismissed in onPageFinished only when it is set.
     */
    var lodingDialog: QMUITipDialog? = null
    /**
     * Empty until startOperate; it also stays empty when url is empty, because addQueryParams
     * returns empty input unchanged.
     */
    var fragmentUrl = ""

    override fun startOperate() {
        // The app parameter is added before setupAgentWeb because go() there loads fragmentUrl, so
        // both loads use the same URL. url itself stays as given, so a new view adds it only once.
        fragmentUrl = addQueryParams(url, mapOf("x-wlj-app" to AppInstanceUtils.packageName.toString()))
        setupAgentWeb()
        loadWebViewUrl()
    }

    private fun loadWebViewUrl() {
        Log.e("AgentWeb", "最终加载URL: $fragmentUrl")
        agentWeb.urlLoader.loadUrl(fragmentUrl)
    }

    private fun setupAgentWeb() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContainer, -1, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(fragmentUrl)

        // 基本设置
        agentWeb.webCreator.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                setSupportMultipleWindows(false)
                cacheMode = WebSettings.LOAD_DEFAULT
                allowFileAccess = true
                allowContentAccess = true
                defaultTextEncodingName = "utf-8"
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = WebView.OVER_SCROLL_NEVER
            // Stops parent views from intercepting gestures, so scrolling inside the page isn't
            // taken over by an enclosing scroller.
            setOnTouchListener { v, event ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                // Multi-finger events are consumed here and never reach the WebView, so pinch
                // gestures are ignored. Single-finger events return false and scroll normally.
                event.pointerCount > 1
            }
        }
    }

    override fun clickListener() {

    }

    override fun observeViewModel() {

    }

    override fun onResume() {
        super.onResume()

        // The flag starts true and is set back to true after every check, so each onResume reloads
        // the page.
        if (shouldReloadInResume) {
            agentWeb.urlLoader.reload()
        }
        shouldReloadInResume = true
    }

    // Web客户端配置
    private val webChromeClient = AffairWebChromeClient()


    private var shouldReloadInResume = true

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url becomes empty and falls through to the else branch, which returns false.
            return handleUrlLoading(url ?: "")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            lodingDialog?.dismiss()
            super.onPageFinished(view, url)

        }
    }

    /**
     * 处理URL加载逻辑
     */
    private fun handleUrlLoading(url: String): Boolean {
        // Returning false lets the WebView load the URL itself; returning true means the URL was
        // handled here and is not loaded in the view.
        return when {
            // http: s: ftp: 继续在webview内加载
            url.startsWith("http:") ||
                    url.startsWith("https:") ||
                    url.startsWith("ftp:") -> false

            // 支付宝支付处理
            url.startsWith("alipays://") ||
                    url.startsWith("alipay://") -> {
                handleAlipayUrl(url)
                true
            }


            else -> {
                // Any other scheme, such as intent: or tel:, is also left for the WebView to load.
                false
            }
        }
    }



    /**
     * 处理支付宝URL
     */
    private fun handleAlipayUrl(url: String) {
        // If no app handles the alipays scheme, a toast is shown and a download page opens instead
        // of the payment link.
        val intent = if (checkAliPayInstalled(requireActivity())) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            Toaster.show("未安装支付宝，请先安装")
            Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com/?nojump=true"))
        }
        startActivity(intent)
    }

    /**
     * 添加查询参数到URL
     */
    private fun addQueryParams(url: String, params: Map<String, String>): String {
        if (url.isEmpty()) return url

        // appendQueryParameter encodes the value and keeps the existing query, so a query a=1
        // becomes a=1&x-wlj-app=<package>.
        val uriBuilder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder.toString()
    }


    override fun getViewModelClass(): Class<BaseViewModel> {
       return BaseViewModel::class.java
    }


    /**
     * 检查支付宝是否安装
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // True when some installed activity can handle a VIEW intent for the alipays scheme.
        return intent.resolveActivity(context.packageManager) != null
    }


}

/*
 * Logs each page title AgentWeb reports under the AgentWeb tag, after the default handling.
 */
package com.dalvotix.qxdtbzbcf.fragment

import android.util.Log
import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class AffairWebChromeClient: WebChromeClient() {


    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Log.d("AgentWeb", "Title: $title")
    }
}

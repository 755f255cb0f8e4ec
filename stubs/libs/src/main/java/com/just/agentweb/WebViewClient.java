// Stand-in for AgentWeb (io.github.justson:agentweb-core), which isn't served by the Maven registry
// here. An open android.webkit.WebViewClient for the app to override.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

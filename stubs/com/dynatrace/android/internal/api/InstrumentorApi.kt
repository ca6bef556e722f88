// Stand-in for the Dynatrace agent's instrumentation hooks, which no registry serves: each hook only
// makes the call it wraps (sets the client, the adapter or the listener); nothing is tracked.
package com.dynatrace.android.internal.api

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.ListAdapter

object InstrumentorApi {

    @JvmStatic
    fun startReplayProcess(context: Context) = Unit

    @JvmStatic
    fun trackWebView(webView: WebView) = Unit

    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    @JvmStatic
    fun setAdapter(listView: AbsListView, adapter: ListAdapter?) {
        listView.adapter = adapter
    }

    @JvmStatic
    fun setOnScrollListener(listView: AbsListView, listener: AbsListView.OnScrollListener) {
        listView.setOnScrollListener(listener)
    }
}

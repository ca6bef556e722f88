package edu.welvedor.students.mvvm.utils

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.accompanist.web.AccompanistWebViewClient

import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity

/**
 * A helper class to handle WebView interactions in our Compose pages.
 */
class WebViewComposeClient(val context: Context) : AccompanistWebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Every non-null request opens in WebViewComponentActivity, and returning true stops this
        // WebView from loading it. A null request returns false so the WebView loads normally.
        return request?.let {
            // Start our Activity for the URL
            WebViewComponentActivity.startForUrl(context, request.url.toString())
            true
        } ?: false
    }
}

/*
 * Opens each link the WebView tries to follow in WebViewComponentActivity rather than in the
 * WebView itself.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity

class WGUWebViewLinkClient(val context: Context) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
         // Returning true makes the WebView skip its own load. Only a null request returns false
         // and lets the WebView load normally.
         request?.let {
            WebViewComponentActivity.startForUrl(context, it.url.toString())
            return true
        }
        return false
    }

}

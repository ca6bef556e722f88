/*
 * Routes a web-view URL to the first handler whose key appears in the lowercased URL and lets that
 * handler process it. URLs that match no key are ignored. The Vitalsource handler receives the
 * analytics service when the map is built.
 */
package edu.welvedor.students.mvvm.utils.webviews

import android.content.Context

import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService

class WebViewLRHandler(academicActivityService: AcademicActivityService) {

    private val handlers: Map<String, AbsWebViewLR> = mapOf(
            "vitalsource" to VitalsourceLRHandler().also { it.academicActivityService = academicActivityService },
            "lynda"       to LyndaLRHandler(),
            "mindedge"    to MindEdgeLRHandler(),
            "ucertify"    to uCertifyLRHandler(),
            "mindtap"     to MindTapLRHandler(),
    )

    fun checkLROverrideAndStartWebView(url: String, webViewClient: WebViewComponentActivity.CustomChromeClient, context: Context) {
        handlers.entries.find { url.lowercase().contains(it.key) }?.value?.handleUrl(url, webViewClient, context)
    }

}

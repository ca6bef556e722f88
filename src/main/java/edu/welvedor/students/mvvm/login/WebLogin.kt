/*
 * Signs the user into a web page by loading JavaScript into a WebView that fills the page's
 * username and password fields from EncryptedAuthStorage and clicks its sign-on button. start
 * injects only when the WebView's current page matches the given url's scheme, host and port.
 */
package edu.welvedor.students.mvvm.login

import android.net.Uri
import android.util.Log
import android.webkit.WebView

import com.dynatrace.android.internal.api.InstrumentorApi

import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage

class WebLogin(private val encryptedAuthStorage: EncryptedAuthStorage) {

    fun start(
        webView: WebView,
        url: String?,
    ) {
        // A null url throws at the !! before any check runs.
        Log.i("--->", url!!)
        if (!sameOrigin(webView.url, url)) return
        injectCode(webView)
    }

    /**
     * A null current url gives false; a url that spells out :443 does not match one leaving the
     * https port implicit, since getPort returns -1 for that.
     */
    private fun sameOrigin(current: String?, expected: String): Boolean {
        val a = Uri.parse(current ?: return false)
        val b = Uri.parse(expected)
        return a.scheme != null && a.scheme.equals(b.scheme, ignoreCase = true) &&
            a.host != null && a.host.equals(b.host, ignoreCase = true) && a.port == b.port
    }

    // Fills the sign-on form with the stored credentials and submits it once the page has loaded.
    private fun injectCode(webView: WebView) {
        // Credentials pass through escapeJs, which doubles backslashes before escaping quotes so
        // added escapes are not doubled again; a null value becomes the text null.
        val javaScriptWithCredentials =
            "javascript:function logIn() {" +
                " " +
                "var edt01 = document.getElementById('login-username');" +
                "var edt02 = document.getElementById('login-password');" +
                "var btnEnter = document.getElementById('signOnButton');" +
                "if(edt01 != null && edt02 != null && btnEnter != null)" +
                "{" +
                "edt01.value = '${escapeJs(encryptedAuthStorage.username)}';" +
                "edt02.value = '${escapeJs(encryptedAuthStorage.password)}';" +
                "setTimeout(function(){btnEnter.click() }, 500);" +
                "}" +
                "}" +
                "window.onload = function(){setTimeout(function(){logIn(); }, 200);}(); "

        InstrumentorApi.trackWebView(webView)
        webView.loadUrl(javaScriptWithCredentials)
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun escapeJs(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}

/*
 * Fills and submits a web login form inside a WebView, using the session's username and password.
 * `start` acts only when the page the WebView holds has the same origin as the given url.
 * `injectCode` then loads a `javascript:` url. That url defines a function which finds the form's
 * first two input fields and the submit button by their class lists, then writes the escaped
 * credentials into the fields. It clicks the button half a second later, and only if all three
 * elements were found.
 */
package edu.welvedor.students.android.business;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import edu.welvedor.students.android.model.facade.SSOAuthManagerFacade;
import edu.welvedor.students.android.utility.session.SessionManager;

public class PingLogIn {

    private PingLogIn() {}

    /**
     * The url is logged; the script is injected only when the page the WebView currently
     * holds has the same origin as the url.
     */
    public static void start(final WebView webView, String url) {
        Log.i("--->", url);
        if (!sameOrigin(webView.getUrl(), url)) {
            return;
        }
        injectCode(webView);
    }

    private static boolean sameOrigin(String current, String expected) {
        if (current == null || expected == null) {
            return false;
        }
        Uri a = Uri.parse(current);
        Uri b = Uri.parse(expected);
        // Only the current page's scheme and host are checked for null, because calling
        // `equalsIgnoreCase` with a null argument already returns false.
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }


    private static void injectCode(WebView webView){
        // The credentials are placed between single quotes in the script text, so every value goes
        // through `escapeJs` first.
        webView.loadUrl(
                "javascript:"
                        +"function logIn() { "
                        +"var edt01 = document.getElementsByClassName('form__item__field__input--block ng-isolate-scope ng-dirty ng-invalid ng-invalid-required')[0];"
                        +"var edt02 = document.getElementsByClassName('form__item__field__input--block ng-isolate-scope ng-dirty ng-invalid ng-invalid-required ng-valid-maxlength')[0];"
                        +"var btnEnter = document.getElementsByClassName('btn btn--primary box__item flex-none')[0];"
                        +"if(edt01 != null && edt02 != null && btnEnter != null){"
                        +"edt01.value = '" + escapeJs(SessionManager.getUsername()) + "';"
                        +"edt02.value = '" + escapeJs(SSOAuthManagerFacade.getPassword()) + "';"
                        +"setTimeout(function(){" +
                        "btnEnter.click() }, 500);}"//end timeout (function)
                        +"}" //end function logIn
                        +"window.onload = function(){setTimeout(function(){logIn(); }, 300);}(); "//end onWindowsLoad function
        );
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // A null value passes through unchanged.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before the quotes are escaped, or the backslash added for
        // each quote would be doubled again. For example, O'Brien becomes O\'Brien.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}

/*
 * Routes a URL about to load in the WebView to the first registered provider handler that claims
 * it. That handler then decides how to open the link. Returns false when no handler matches.
 */
package edu.welvedor.students.android.legacy.util.webviewlr;

import android.content.Context;
import android.util.Log;

import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for holding list of supported LRs
 */
public class WebviewLRHandler {
    final private static String LOG_TAG = "WebviewLRHandler";
    /**
     * Shared by all calls and filled lazily on first use.
     */
    private static List<AbstractWebviewLR> handlers = new ArrayList<>();

    public static Boolean checkLROverrideAndStartWebView(final String url,
                                                          final WebViewComponentActivity.CustomChromeClient webViewClient,
                                                          final Context context) {
        // Registration order matters because the first match wins: Vitalsource, then Lynda,
        // MindEdge, uCertifyLRHandler and MindTap.
        if (handlers == null || handlers.isEmpty()) {
            handlers = new ArrayList<>();
            handlers.add(new VitalsourceLRHandler());
            handlers.add(new LyndaLRHandler());
            handlers.add(new MindEdgeLRHandler());
            handlers.add(new uCertifyLRHandler());
            handlers.add(new MindTapLRHandler());
        }
        Log.d(LOG_TAG, url);

        for (AbstractWebviewLR handler : handlers) {
            // Matching uses the lowercased URL, but the handler receives the original so deep
            // links keep their case.
            if (handler.isHandler(url.toLowerCase())) {
                return handler.handleUrl(url, webViewClient, context);
            }
        }
        return false;
    }
}

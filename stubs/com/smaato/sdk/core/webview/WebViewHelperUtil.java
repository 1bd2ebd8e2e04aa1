// Stand-in for the Smaato SDK's WebViewHelperUtil (SDK not served): takes a web view out of its parent and destroys it.
package com.smaato.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewHelperUtil {
    public static void resetAndDestroyWebViewSafely(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }
}

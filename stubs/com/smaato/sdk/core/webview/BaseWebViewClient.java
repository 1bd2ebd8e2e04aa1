// Stand-in for the Smaato SDK's BaseWebViewClient (SDK not served): tells its callback of pages and renderer loss.
package com.smaato.sdk.core.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static void notifyPageStarted(String url, WebViewClientCallback callback) {
        callback.onPageStartedLoading(url);
    }

    public interface WebViewClientCallback {
        void onPageStartedLoading(String url);

        void onRenderProcessGone();
    }
}

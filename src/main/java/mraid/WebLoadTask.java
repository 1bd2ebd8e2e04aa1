/*
 * Defers loading HTML into an AdWebView. When run, it passes the stored markup, MIME type and base
 * URL to AdWebView.loadContent, with UTF-8 encoding and no history URL.
 */
package mraid;

import com.yahoo.ads.webview.AdWebView;

public final class WebLoadTask implements Runnable {
    public final AdWebView webView;
    public final String html;
    public final String mimeType;
    public final String baseUrl;
    public final String encoding;
    public final String historyUrl;
    /**
     * Passed through unchanged to loadContent.
     */
    public final boolean loadAsync;

    public WebLoadTask(AdWebView webView,
                       String html, String mimeType, String baseUrl, boolean loadAsync) {

        this.webView = webView;
        this.html = html;
        this.mimeType = mimeType;
        this.baseUrl = baseUrl;
        this.encoding = "UTF-8";
        this.historyUrl = null;
        this.loadAsync = loadAsync;
    }
    @Override
    public void run() {
        AdWebView.loadContent(this.webView, this.html, this.mimeType, this.baseUrl, this.encoding, this.historyUrl, this.loadAsync);
    }
}

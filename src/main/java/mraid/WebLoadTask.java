package mraid;

import com.yahoo.ads.webview.c_2;

public final class WebLoadTask implements Runnable {
    public final c_2 webView;
    public final String html;
    public final String mimeType;
    public final String baseUrl;
    public final String encoding;
    public final String historyUrl;
    public final boolean loadAsync;

    public WebLoadTask(c_2 webView,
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
        c_2.b(this.webView, this.html, this.mimeType, this.baseUrl, this.encoding, this.historyUrl, this.loadAsync);
    }
}

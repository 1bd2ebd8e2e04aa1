// Stand-in for the Yahoo Ads SDK's web view holder (SDK not served).
package web;

import com.yahoo.ads.webview.MraidWebView;

public class WebViewHolder {
    public MraidWebView webView;
}

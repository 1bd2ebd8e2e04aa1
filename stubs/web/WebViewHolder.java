// Stand-in for the Yahoo Ads SDK's web view holder (SDK not served).
package web;

import com.yahoo.ads.webview.b_2;

public class WebViewHolder {
    public b_2 webView;
}

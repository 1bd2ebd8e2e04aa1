// Stand-in for the Yahoo Ads SDK's base web view (SDK not served): loads the content it is handed, now or posted.
package com.yahoo.ads.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import ads.AdLogger;
import ads.component.AdError;
import omid.OmAdEvents;
import omid.OmAdSession;

public class AdWebView extends WebView {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final AdLogger logger = new AdLogger(AdWebView.class.getSimpleName());
    /** Its OMSDK session and that session's events, once made. */
    public OmAdSession omAdSession;
    public OmAdEvents omAdEvents;

    public AdWebView(Context context) {
        super(context);
    }

    public static void loadContent(AdWebView webView, String data, String mimeType, String baseUrl, String encoding, String historyUrl,
                         boolean async) {
        Runnable load = () -> webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (async) {
            handler.post(load);
        } else {
            load.run();
        }
    }

    /** Hears how a load ended: null is success. */
    public interface LoadListener {
        void onLoadComplete(AdError error);
    }
}

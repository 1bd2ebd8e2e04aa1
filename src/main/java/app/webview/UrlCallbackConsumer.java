/*
 * Delivers a fixed URL to a callback, with the handling chosen by kind. Kind 0 passes the URL and
 * callback to BaseWebViewClient.notifyPageStarted. Any other kind reports an AUTO_REDIRECT ad
 * violation carrying the URL. The object passed to accept must match the callback type for its
 * kind, otherwise the cast throws.
 */
package app.webview;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class UrlCallbackConsumer implements Consumer {
    // 0 forwards to BaseWebViewClient, any other value reports an auto-redirect violation
    public final int kind;
    public final String url;

    public UrlCallbackConsumer(String url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                BaseWebViewClient.notifyPageStarted(url, (BaseWebViewClient.WebViewClientCallback) o);
                return;
            default:
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) o;
                String violationUrl = url;
                callback.onAdViolation("AUTO_REDIRECT", violationUrl);
                return;
        }
    }
}

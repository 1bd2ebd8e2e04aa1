/*
 * Groups the telemetry host, the WebView and the bridge type of one web bridge, with an empty
 * pending list and an empty callback map created for each instance.
 */
package app.webbridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import telemetry.TelemetryHost;

/**
 * Holds the host, the {@link WebView} and the bridge type of a web bridge.
 */
public final class WebViewBridge {

    public final TelemetryHost host;
    public final WebView webView;
    public final String baseUrl;
    public final BridgeType bridgeType;
    public final String mimeType;
    public final String lastUrl;

    public final ArrayList pending = new ArrayList();

    public final HashMap callbacks = new HashMap();

    public WebViewBridge(TelemetryHost host,
                         WebView webView,
                         BridgeType bridgeType) {
        this.host = host;
        this.webView = webView;
        // The constructor sets baseUrl, mimeType and lastUrl to null, and since they are final
        // they stay null for the life of the object.
        this.baseUrl = null;
        this.bridgeType = bridgeType;
        this.mimeType = null;
        this.lastUrl = null;
    }
}

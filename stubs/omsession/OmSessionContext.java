// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the ad session context of a web view.
package omsession;

import android.webkit.WebView;

import omid.OmContextType;
import omid.OmPartner;

public final class OmSessionContext {
    public final OmPartner partner;
    public final WebView webView;
    public final String contentUrl;
    public final String customReferenceData;
    public final String customReferenceId;
    public final OmContextType type;

    /**
     * The fields are stored unchecked, whereas the SDK's factories reject a null partner or web
     * view.
     */
    public OmSessionContext(OmPartner partner, WebView webView, String contentUrl, String customReferenceData, String customReferenceId,
            OmContextType type) {
        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.customReferenceId = customReferenceId;
        this.type = type;
    }
}

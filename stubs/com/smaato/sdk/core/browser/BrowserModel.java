// Stand-in for the Smaato SDK's BrowserModel (SDK not served): logger, web view and loaded URL of the in-app browser.
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

import com.smaato.sdk.core.log.Logger;

public final class BrowserModel {
    public Logger a;
    public WebView e;
    public String g;
}

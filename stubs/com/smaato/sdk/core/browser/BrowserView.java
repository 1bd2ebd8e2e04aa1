// Stand-in for the Smaato SDK's in-app browser view (SDK not served).
package com.smaato.sdk.core.browser;

public interface BrowserView {
    void closeBrowser();

    void showHostname(String hostname);
}

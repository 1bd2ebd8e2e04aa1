// Stand-in for the Smaato SDK's BrowserModel (SDK not served): logger, cookie sync, web view and loaded URL of the in-app browser.
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

import com.smaato.sdk.core.log.Logger;

public final class BrowserModel {
    public Logger logger;
    public CookieSync cookieSync;
    public WebView webView;
    public String url;

    public interface Callback {
        void onRenderProcessGone();
    }

    /** The browser's cookie synchronisation: started and stopped with the page, forced on leaving. */
    public static class CookieSync {
        public boolean running;
        public int forcedSyncs;

        public void startSync() {
            running = true;
        }

        public void stopSync() {
            running = false;
        }

        public void forceCookieSync() {
            forcedSyncs++;
        }
    }
}

// Stand-in for the Smaato SDK (SDK not served): the app background listener of one background-aware handler.
package com.smaato.sdk.core.appbgdetection;

public final class AppBackgroundListener {
    public final AppBackgroundAwareHandler handler;

    public AppBackgroundListener(AppBackgroundAwareHandler handler) {
        this.handler = handler;
    }
}

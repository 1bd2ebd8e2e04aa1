// Stand-in for the Smaato SDK (SDK not served): the app background listener of one background-aware handler.
package com.smaato.sdk.core.appbgdetection;

public final class AppBackgroundListener {
    public final AppBackgroundAwareHandler this$0;

    public AppBackgroundListener(AppBackgroundAwareHandler handler) {
        this.this$0 = handler;
    }
}

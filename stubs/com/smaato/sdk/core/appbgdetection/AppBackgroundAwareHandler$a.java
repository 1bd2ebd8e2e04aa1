// Stand-in for the Smaato SDK (SDK not served): AppBackgroundAwareHandler's inner listener, as a literal top-level name.
package com.smaato.sdk.core.appbgdetection;

public final class AppBackgroundAwareHandler$a {
    public final AppBackgroundAwareHandler this$0;

    public AppBackgroundAwareHandler$a(AppBackgroundAwareHandler handler) {
        this.this$0 = handler;
    }
}

// Stand-in for the Smaato SDK's ViewLifecycle (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class ViewLifecycle extends Lifecycle {
    public static void notifyStart(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }
}

// Stand-in for the Smaato SDK's AndroidXLifecycle (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class AndroidXLifecycle extends Lifecycle {
    public static void g(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void i(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }

    public static void l(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }
}

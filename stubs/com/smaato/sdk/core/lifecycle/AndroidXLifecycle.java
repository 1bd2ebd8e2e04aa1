// Stand-in for the Smaato SDK's AndroidXLifecycle (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class AndroidXLifecycle extends Lifecycle {
    public static void notifyStart(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void notifyPause(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }

    public static void notifyStop(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }
}

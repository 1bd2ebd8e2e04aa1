// Stand-in for the Smaato SDK's ActivityLifecycle (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class ActivityLifecycle extends Lifecycle {
    public static void notifyStart(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void notifyResume(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void notifyStop(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }
}

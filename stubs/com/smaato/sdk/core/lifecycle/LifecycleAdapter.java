// Stand-in for the Smaato SDK's LifecycleAdapter (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class LifecycleAdapter extends Lifecycle {
    public static void notifyStart(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void notifyResume(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void notifyPause(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }
}

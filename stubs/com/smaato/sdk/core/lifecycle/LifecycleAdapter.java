// Stand-in for the Smaato SDK's LifecycleAdapter (SDK not served): tells an observer of each lifecycle step.
package com.smaato.sdk.core.lifecycle;

public final class LifecycleAdapter extends Lifecycle {
    public static void g(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void k(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void l(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }
}

// Stand-in for the Smaato SDK's ProcessLifecycleOwner (SDK not served): tells its listener on the given handler when the app comes and goes.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

public final class ProcessLifecycleOwner {
    public final Listener listener;

    public ProcessLifecycleOwner(Listener listener) {
        this.listener = listener;
    }

    public static void postFirstActivityStarted(ProcessLifecycleOwner owner, Handler handler) {
        handler.post(owner.listener::onFirstActivityStarted);
    }

    public static void postLastActivityStopped(ProcessLifecycleOwner owner, Handler handler) {
        handler.post(owner.listener::onLastActivityStopped);
    }

    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }
}

// Stand-in for the Smaato SDK's VisibilityTracker (SDK not served).
package com.smaato.sdk.core.tracker;

public interface VisibilityTracker {
    void destroy();

    /** Tells the listener the view became visible. */
    static void notifyVisible(VisibilityTracker tracker, Listener listener) {
        listener.onVisibilityHappen();
    }

    interface Listener {
        void onVisibilityHappen();
    }
}

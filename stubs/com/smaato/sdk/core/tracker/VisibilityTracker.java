// Stand-in for the Smaato SDK's VisibilityTracker (SDK not served).
package com.smaato.sdk.core.tracker;

public interface VisibilityTracker {
    void destroy();

    /** Tells the listener the view became visible. */
    static void a(VisibilityTracker tracker, b_2 listener) {
        listener.onVisibilityHappen();
    }

    interface b_2 {
        void onVisibilityHappen();
    }
}

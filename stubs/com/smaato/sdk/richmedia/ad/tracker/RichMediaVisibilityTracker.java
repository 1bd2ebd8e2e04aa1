// Stand-in for the Smaato SDK's RichMediaVisibilityTracker (SDK not served).
package com.smaato.sdk.richmedia.ad.tracker;

public interface RichMediaVisibilityTracker {
    void requestStartTracking();

    void destroy();

    /** Tells the listener the view became visible. */
    static void notifyVisible(RichMediaVisibilityTracker tracker, Listener listener) {
        listener.onVisibilityHappen();
    }

    interface Listener {
        void onVisibilityHappen();
    }
}

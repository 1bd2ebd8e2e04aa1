// Stand-in for the Smaato SDK's RichMediaVisibilityTracker (SDK not served).
package com.smaato.sdk.richmedia.ad.tracker;

public interface RichMediaVisibilityTracker {
    void requestStartTracking();

    void destroy();
}

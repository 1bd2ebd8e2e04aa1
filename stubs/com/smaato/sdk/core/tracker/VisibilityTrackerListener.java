// Stand-in for the Smaato SDK's VisibilityTrackerListener (SDK not served).
package com.smaato.sdk.core.tracker;

public interface VisibilityTrackerListener {
    void onVisibilityHappen();
}

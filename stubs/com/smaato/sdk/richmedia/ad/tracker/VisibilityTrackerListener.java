// Stand-in for the Smaato SDK's rich media VisibilityTrackerListener (SDK not served).
package com.smaato.sdk.richmedia.ad.tracker;

public interface VisibilityTrackerListener {
    void onVisibilityHappen();
}

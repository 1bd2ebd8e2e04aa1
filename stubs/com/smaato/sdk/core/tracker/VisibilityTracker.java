// Stand-in for the Smaato SDK's VisibilityTracker (SDK not served).
package com.smaato.sdk.core.tracker;

public interface VisibilityTracker {
    void destroy();
}

// Stand-in for the Smaato SDK's ViewabilityTracker (SDK not served).
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityTracker {
    void trackLoaded();

    void trackImpression();

    void stopTracking();
}

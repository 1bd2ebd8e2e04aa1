// Stand-in for the Smaato SDK's ImpressionDetector (SDK not served): only its Callback is used here.
package com.smaato.sdk.core.tracker;

public final class ImpressionDetector {
    public interface Callback {
        void onImpressionStateDetected();
    }
}

// Stand-in for the Smaato SDK's OMVideoViewabilityTracker (SDK not served): records a video's props, then tells the callback.
package com.smaato.sdk.core.openmeasurement;

import viewability.ViewabilityCallback;

public class OMVideoViewabilityTracker {
    public VideoProps loadedProps;

    public static void recordVideoProps(OMVideoViewabilityTracker tracker, VideoProps videoProps, ViewabilityCallback callback) {
        tracker.loadedProps = videoProps;
        callback.onVideoPropsRecorded(videoProps);
    }
}

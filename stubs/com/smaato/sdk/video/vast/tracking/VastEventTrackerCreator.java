// Stand-in for the Smaato SDK's VastEventTrackerCreator (SDK not served): collects tracking events.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.LinkedList;

public final class VastEventTrackerCreator {
    public static void addEvent(Tracking tracking, LinkedList events) {
        events.add(tracking);
    }
}

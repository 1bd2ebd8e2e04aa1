// Stand-in for the Smaato SDK (SDK not served): VastEventTracker's filter: a tracking not fired yet.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.HashSet;
import java.util.Set;

public class VastEventTracker {
    public final Set<Tracking> fired = new HashSet<>();

    public static boolean isNotFired(VastEventTracker tracker, Tracking tracking) {
        return !tracker.fired.contains(tracking);
    }
}

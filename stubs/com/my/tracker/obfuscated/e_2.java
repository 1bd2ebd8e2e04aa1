// Stand-in for the myTracker SDK (not served): its obfuscated class e_2, here only the step that hands an attribution to its listener.
package com.my.tracker.obfuscated;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

public final class e_2 {
    public static void deliverAttribution(MyTracker.AttributionListener listener, MyTrackerAttribution attribution) {
    }
}

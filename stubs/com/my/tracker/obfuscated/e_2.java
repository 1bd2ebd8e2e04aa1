// Stand-in for the myTracker SDK (not served): its obfuscated class e_2.
package com.my.tracker.obfuscated;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

public final class e_2 {
    public static void b(MyTracker.AttributionListener listener, MyTrackerAttribution attribution) {
    }
}

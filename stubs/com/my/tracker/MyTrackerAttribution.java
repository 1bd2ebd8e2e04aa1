// Stand-in for the myTracker SDK (not served): MyTrackerAttribution.
package com.my.tracker;

public final class MyTrackerAttribution {
}

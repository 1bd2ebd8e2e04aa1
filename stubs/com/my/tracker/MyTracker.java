// Stand-in for the myTracker SDK (not served): MyTracker and its attribution listener.
package com.my.tracker;

public final class MyTracker {
    public interface AttributionListener {
    }
}

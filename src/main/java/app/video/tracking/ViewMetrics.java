package app.video.tracking;

import ads.component.YASLogger;

public final class ViewMetrics {
    // Logger is tagged with the simple class name, "ViewMetrics".
    public static final YASLogger log = new YASLogger(ViewMetrics.class.getSimpleName());
    public int state;
    public int mode;
    public int offset;
    public int count;
    public int limit;
    public int index;

    /** A new measurement starts: the counters go back to zero. */
    public void reset() {
        state = offset = count = index = 0;
    }

    /** Measuring stops until the next reset. */
    public void pause() {
        state = 1;
    }
}

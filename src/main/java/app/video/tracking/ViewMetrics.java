package app.video.tracking;

import ads.component.Logger2;

public final class ViewMetrics {
    public static final Logger2 log;
    public int state;
    public int mode;
    public int offset;
    public int count;
    public int limit;
    public int index;

    static {
        // Logger is tagged with the simple class name, "ViewMetrics".
        log = new Logger2(ViewMetrics.class.getSimpleName());
    }

    /** A new measurement starts: the counters go back to zero. */
    public void reset() {
        state = offset = count = index = 0;
    }

    /** Measuring stops until the next reset. */
    public void pause() {
        state = 1;
    }
}

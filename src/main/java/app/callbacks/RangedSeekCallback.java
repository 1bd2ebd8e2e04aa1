/*
 * Holds a listener info, an index and start and end values as an event record, and when dispatched
 * it calls onRangedSeek on the listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class RangedSeekCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final int index;
    public final long start;
    public final long end;

    public RangedSeekCallback(AdEventListener.EventInfo listener, int index, long start, long end) {
        this.listener = listener;
        this.index = index;
        this.start = start;
        this.end = end;
    }


    /**
     * The dispatched object must be an AdEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onRangedSeek();
    }

}

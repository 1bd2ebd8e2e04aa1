/*
 * Holds a listener info, an index and a start and end value as an event record, and when
 * dispatched it calls onRangedAction on the given listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class RangedActionCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final int index;
    public final long start;
    public final long end;

    public RangedActionCallback(AdEventListener.EventInfo listener, int index, long start, long end) {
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
        ((AdEventListener) obj).onRangedAction();
    }

}

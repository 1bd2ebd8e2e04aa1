/*
 * Holds a listener info, an index and a timestamp as an event record, and when dispatched it calls
 * onTimedAction on the given listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class TimedActionCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final int index;
    public final long timestamp;

    public TimedActionCallback(AdEventListener.EventInfo listener, int index, long timestamp) {
        this.listener = listener;
        this.index = index;
        this.timestamp = timestamp;
    }


    /**
     * The dispatched object must be an AdEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onTimedAction();
    }

}

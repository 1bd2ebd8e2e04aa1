/*
 * Holds a listener info, an index and a count as an event record, and when the listener registry
 * dispatches it, it calls onIndexedAction on the given listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class IndexedActionCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final int index;
    public final int count;

    public IndexedActionCallback(AdEventListener.EventInfo listener, int index, int count) {
        this.listener = listener;
        this.index = index;
        this.count = count;
    }


    /**
     * The dispatched object must be an AdEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onIndexedAction();
    }

}

/*
 * Holds a listener info, an enabled flag and a count as an event record, and when dispatched it
 * calls onResumeAction on the given listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class ResumeActionCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final boolean enabled;
    public final int count;

    public ResumeActionCallback(AdEventListener.EventInfo listener, boolean enabled, int count) {
        this.listener = listener;
        this.enabled = enabled;
        this.count = count;
    }


    /**
     * The dispatched object must be an AdEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onResumeAction();
    }

}

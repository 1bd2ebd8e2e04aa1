/*
 * Holds a listener info and a volume value as an event record, and when dispatched it calls
 * onVolumeChanged on the listener.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class VolumeActionCallback implements ListenerRegistry.Event {


    public final AdEventListener.EventInfo listener;
    public final float volume;

    public VolumeActionCallback(AdEventListener.EventInfo listener, float volume) {
        this.listener = listener;
        this.volume = volume;
    }


    /**
     * The dispatched object must be an AdEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onVolumeChanged();
    }

}

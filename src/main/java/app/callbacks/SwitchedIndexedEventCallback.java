/*
 * A registry event carrying a listener info and an index, whose mode chooses which single listener
 * method is called when it is dispatched.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class SwitchedIndexedEventCallback implements ListenerRegistry.Event {


    public final int mode;

    public final AdEventListener.EventInfo listener;
    public final int index;

    public SwitchedIndexedEventCallback(AdEventListener.EventInfo listener, int index, int mode) {
        this.mode = mode;

        this.listener = listener;
        this.index = index;
    }


    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls onFailed and mode 1 calls onCompleted. Any other value, for example 5,
        // calls onIndexedEvent, so an unexpected mode never throws here.
        switch (mode) {
            case 0: {
                ((AdEventListener) obj).onFailed();
                break;
            }
            case 1: {
                ((AdEventListener) obj).onCompleted();
                break;
            }
            default: {
                ((AdEventListener) obj).onIndexedEvent();
                break;
            }
        }
    }

}

/*
 * A registry event whose mode chooses which single listener method is called when it is
 * dispatched.
 */
package app.callbacks;

import events.ListenerRegistry;

public final class SwitchedEventCallback implements ListenerRegistry.Event {


    public final int mode;

    public final AdEventListener.EventInfo listener;

    public SwitchedEventCallback(AdEventListener.EventInfo listener, int mode) {
        this.mode = mode;

        this.listener = listener;
    }


    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls onStarted and mode 1 calls onResumed. Any other value, for example 2 or -1,
        // calls onSwitchedEvent.
        switch (mode) {
            case 0:
                ((AdEventListener) obj).onStarted();
                break;
            case 1:
                ((AdEventListener) obj).onResumed();
                break;
            default:
                ((AdEventListener) obj).onSwitchedEvent();
                break;
        }
    }

}

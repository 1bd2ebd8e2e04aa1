// Stand-in for the Smaato SDK's AdStateMachine (SDK not served): an ad's states and the events that lead to them.
package com.smaato.sdk.core.ad;

public final class AdStateMachine {
    public enum State {
        INIT, CREATED, ON_SCREEN, IMPRESSED, CLICKED, COMPLETE, TO_BE_DELETED
    }

    public enum Event {
        IMPRESSION(State.IMPRESSED), CLICK(State.CLICKED);

        public final State next;

        Event(State next) {
            this.next = next;
        }
    }
}

// Stand-in for the Smaato SDK's AdInteractor (SDK not served): an ad's state and the listeners told of each change.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;
import java.util.List;

public class AdInteractor {
    public final List<StateMachine.Listener> stateListeners = new ArrayList<>();
    public AdStateMachine.State state = AdStateMachine.State.INIT;

    public void addStateListener(StateMachine.Listener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(StateMachine.Listener listener) {
        stateListeners.remove(listener);
    }

    public void onEvent(AdStateMachine.Event event) {
        AdStateMachine.State old = state;
        state = event.next;
        for (StateMachine.Listener listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(old, state, new Metadata());
        }
    }
}

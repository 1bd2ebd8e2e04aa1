// Stand-in for the Smaato SDK's StateMachine (SDK not served): only its Listener is used here.
package com.smaato.sdk.core.util;

public final class StateMachine {
    public interface Listener {
        void onStateChanged(Object oldState, Object newState, Metadata metadata);
    }
}

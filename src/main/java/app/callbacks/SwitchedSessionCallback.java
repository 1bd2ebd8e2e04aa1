/*
 * A registry event carrying a listener info and session data, whose mode chooses which pair of
 * listener calls is made when it is dispatched.
 */
package app.callbacks;

import events.ListenerRegistry;
import media.SessionData;

public final class SwitchedSessionCallback implements ListenerRegistry.Event {


    public final int mode;

    public final AdEventListener.EventInfo listener;
    public final SessionData session;

    public SwitchedSessionCallback(AdEventListener.EventInfo listener, SessionData session, int mode) {
        this.mode = mode;

        this.listener = listener;
        this.session = session;
    }


    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls onPauseStarted and then onPauseFinished. Any other mode calls
        // onSessionStarted and then onSessionFinished, so every dispatch makes a start call
        // followed by its matching finish call on the same listener.
        switch (mode) {
            case 0: {
                AdEventListener listener = (AdEventListener) obj;
                listener.onPauseStarted();
                listener.onPauseFinished();
                break;
            }
            default: {
                AdEventListener listener = (AdEventListener) obj;
                listener.onSessionStarted();
                listener.onSessionFinished();
                break;
            }
        }
    }

}

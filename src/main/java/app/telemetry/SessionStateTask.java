/*
 * Converts a session event into a SessionState for the provider's observers, pairing it with the
 * provider's most recent property.
 */
package app.telemetry;

public final class SessionStateTask extends BackgroundTask {
    public final SessionEventListener owner;

    public final SessionEvent event;

    @Override
    public final void execute() throws Exception {
        SessionState sessionState;
        // Only SESSION_START yields an active state, and every other event type yields an inactive
        // one; the property is null until a property update has run.
        if (event.eventType.equals(SessionEventType.SESSION_START)) {
            sessionState = new SessionState(true, owner.provider.property);
        } else {
            sessionState = new SessionState(false, owner.provider.property);
        }
        owner.provider.notifyObservers(sessionState);
    }

    public SessionStateTask(SessionEventListener sessionEventListener, SessionEvent event) {
        owner = sessionEventListener;
        this.event = event;
    }
}

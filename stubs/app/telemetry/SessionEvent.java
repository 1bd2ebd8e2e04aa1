// Stand-in for the Flurry SDK's session event.
package app.telemetry;

public final class SessionEvent {
    public final SessionEventType eventType;

    public SessionEvent(SessionEventType eventType) {
        this.eventType = eventType;
    }
}

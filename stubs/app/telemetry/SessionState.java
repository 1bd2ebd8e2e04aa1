// Stand-in for the Flurry SDK's session state: whether a session is active, and its last property.
package app.telemetry;

public final class SessionState {
    public final boolean active;
    public final PropertyData property;

    public SessionState(boolean active, PropertyData property) {
        this.active = active;
        this.property = property;
    }
}

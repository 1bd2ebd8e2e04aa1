// Stand-in for the Flurry SDK's session event types.
package app.telemetry;

public enum SessionEventType {
    SESSION_START, SESSION_END
}

/*
 * Wraps each received SessionEvent in a SessionStateTask and hands it to the
 * SessionPropertyProvider's runTask, which publishes the resulting session state.
 */
package app.telemetry;

public final class SessionEventListener implements DataListener {
    public final SessionPropertyProvider provider;

    @Override
    public final void accept(Object data) {
        SessionEvent sessionEvent = (SessionEvent) data;
        provider.runTask(new SessionStateTask(this, sessionEvent));
    }

    public SessionEventListener(SessionPropertyProvider sessionPropertyProvider) {
        provider = sessionPropertyProvider;
    }
}

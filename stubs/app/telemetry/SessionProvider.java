// Stand-in for the Flurry SDK's session provider: session events go out only while it is enabled.
package app.telemetry;

public final class SessionProvider extends DataProvider<SessionEvent> {
    public boolean enabled;

    public SessionProvider() {
        super("SessionProvider");
    }

    @Override
    public void update(SessionEvent event) {
        if (enabled) {
            super.update(event);
        }
    }
}

// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the ad events of a session.
package omid;

public class OmAdEvents {
    private final OmAdSession session;

    private OmAdEvents(OmAdSession session) {
        this.session = session;
    }

    /**
     * Skips OM SDK's session-state checks.
     */
    public static OmAdEvents create(OmAdSession session) {
        return new OmAdEvents(session);
    }

    public void loaded() {
        session.publishEvent("loaded");
    }
}

// Stand-in for the Open Measurement SDK's media events under the names the VAST player uses (SDK not served).
package app.omsdk;

public class OmidSession {
    public final Object session;

    public OmidSession(AdSession session) {
        this.session = session;
    }

    public void trackInteraction(InteractionType type) {
        ((AdSession) session).publishEvent("adUserInteraction " + type);
    }
}

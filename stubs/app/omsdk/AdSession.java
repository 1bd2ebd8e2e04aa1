// Stand-in for the Open Measurement SDK's ad session under the names the VAST player uses (SDK not served): the one
// recording session of vd.AdSession, which is its own publisher and ad events.
package app.omsdk;

public class AdSession extends vd.AdSession {
    public void loaded(VideoPosition position) {
        publishEvent("loaded " + position.skipOffset + " " + position.owner);
    }
}

// Stand-in for the Open Measurement SDK's ad session under the names the VAST player uses (SDK not served): the one
// recording session of vd.j_2, which is its own publisher and ad events.
package app.omsdk;

import vd.j_2;

public class AdSession extends j_2 {
    public final AdSession publisher = this;

    public void publishEvent(String event) {
        c(event);
    }

    public void loaded(VideoPosition position) {
        c("loaded " + position.skipOffset + " " + position.owner);
    }
}

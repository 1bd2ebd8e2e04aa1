// Stand-in for the Open Measurement SDK's session under the name the video player uses (SDK not served): the one
// recording session of vd.j_2, with its volume events.
package omsdk;

import vd.j_2;

public class AdSession extends j_2 implements MediaEventsTracker {
    public void setVolume(float volume) {
        volumeChange(volume);
    }

    @Override
    public void volumeChange(float volume) {
        c("volumeChange " + volume);
    }
}

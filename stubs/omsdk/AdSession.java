// Stand-in for the Open Measurement SDK's session under the name the video player uses (SDK not served): the one
// recording session of vd.AdSession, with its volume events.
package omsdk;

public class AdSession extends vd.AdSession implements MediaEventsTracker {
    public void setVolume(float volume) {
        volumeChange(volume);
    }

    /**
     * No 0 to 1 check, unlike OM SDK's.
     */
    @Override
    public void volumeChange(float volume) {
        publishEvent("volumeChange " + volume);
    }
}

// Stand-in for the Open Measurement SDK's ad session, as VolumeObserver names it.
package adsession;

public class TrackedSession {
    public final StatePublisher statePublisher = new StatePublisher();

    public static class StatePublisher {
        public float deviceVolume;

        public void setDeviceVolume(float volume) {
            // Only stored here; Open Measurement forwards it to the session's web view.
            deviceVolume = volume;
        }
    }
}

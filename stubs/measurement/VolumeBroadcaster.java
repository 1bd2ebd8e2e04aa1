// Stand-in for the Open Measurement SDK's device volume broadcaster, as VolumeObserver names it.
package measurement;

import volume.observer.VolumeTarget;

public class VolumeBroadcaster implements VolumeTarget {
    public float volume;
    public SessionRegistry registry;
}

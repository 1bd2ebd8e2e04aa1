// Stand-in for ExoPlayer's TrackGroupArray (not served).
package q7;

import p6.Bundleable;

public class TrackGroupArray implements Bundleable {
    public final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... groups) {
        trackGroups = groups;
    }
}

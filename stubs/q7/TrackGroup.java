// Stand-in for ExoPlayer's TrackGroup and its CREATOR (not served).
package q7;

import p6.Bundleable;

public final class TrackGroup implements Bundleable {
    /**
     * The bundle is ignored, whereas ExoPlayer's creator restores the group's formats from it.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new TrackGroup();
}

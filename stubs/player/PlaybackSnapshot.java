// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: PlaybackInfo, with its track selection.
package player;

import p6.TracksInfo;

public class PlaybackSnapshot {
    public TrackSelection trackSelection;

    public static class TrackSelection {
        public TracksInfo tracksInfo;
    }
}

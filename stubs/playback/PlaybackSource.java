// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: the Player the collector reads, as a snapshot of its timeline.
package playback;

import p6.Timeline;

public interface PlaybackSource {
    Timeline snapshot();
}

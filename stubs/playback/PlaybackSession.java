// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a playback session with its analytics collector.
package playback;

import events.EventCollector;

public class PlaybackSession {
    public EventCollector collector;
}

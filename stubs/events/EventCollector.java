// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AnalyticsCollector and its MediaPeriodQueueTracker.
package events;

import java.util.List;

import media.MediaUnit;
import p6.Timeline;
import playback.PlaybackSource;

public class EventCollector {
    public Tracker tracker;
    public PlaybackSource source;

    public static class Tracker {
        public List<Object> items;
        public MediaUnit.Id first;
        public MediaUnit.Id selected;
        public MediaUnit.Id cached;
        public Object state;
        public Timeline timeline;

        /** The first queued period, if any. */
        public static MediaUnit.Id find(PlaybackSource source, List<Object> items, MediaUnit.Id first, Object state) {
            // Ignores source and state here, unlike ExoPlayer, which matches the player's current
            // period against the queue.
            return items.isEmpty() ? first : (MediaUnit.Id) items.get(0);
        }

        public void refresh(Timeline timeline) {
            this.timeline = timeline;
        }
    }
}

// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AnalyticsListener and its EventTime.
package analytics;

public interface PlaybackEventListener {
    class EventInfo {
        public long realtimeMs;
    }
}

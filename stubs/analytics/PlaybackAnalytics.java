// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AnalyticsCollector: sends an event to each listener.
package analytics;

import events.ListenerRegistry;

public class PlaybackAnalytics {
    public final ListenerRegistry listeners = new ListenerRegistry();
    public PlaybackEventListener.EventInfo eventInfo;

    public PlaybackEventListener.EventInfo currentEventInfo() {
        return eventInfo;
    }

    public void sendEvent(PlaybackEventListener.EventInfo info, int eventFlag, ListenerRegistry.Event event) {
        // Ignores info and eventFlag, which ExoPlayer records before notifying listeners.
        for (Object listener : listeners.listeners) {
            event.invoke(listener);
        }
    }
}

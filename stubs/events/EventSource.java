// Stand-in for Firebase components (not served), under the short name the app's hubs use: an event source and its listener.
package events;

public interface EventSource {
    interface Listener {
    }
}

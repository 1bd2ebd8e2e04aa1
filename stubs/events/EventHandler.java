// Stand-in for Firebase components (not served), under the short name the app's hubs use: EventHandler.
package events;

public interface EventHandler {
    void handle(Event event);
}

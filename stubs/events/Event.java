// Stand-in for Firebase components (not served), under the short name the app's hubs use: an Event.
package events;

public class Event {
}

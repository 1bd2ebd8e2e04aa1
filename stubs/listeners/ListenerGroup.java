// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: ListenerSet and its Event.
package listeners;

public interface ListenerGroup {
    interface Event {
        void invoke(Object listener);
    }
}

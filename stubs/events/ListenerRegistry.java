// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: ListenerSet (registry form) and its Event.
package events;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerRegistry {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public void release() {
        listeners.clear();
    }

    public interface Event {
        void invoke(Object listener);
    }
}

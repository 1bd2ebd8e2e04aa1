// Stand-in for Firebase components (not served), under the short name the app's hubs use: a handler of queued two-part entries.
package pending;

public interface PendingHandler {
    void handle(Object first, Object second);

    final class Entry {
        public Object first;
        public Object second;
    }
}

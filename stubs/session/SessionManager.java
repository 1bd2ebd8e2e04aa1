// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: DefaultDrmSessionManager-like error dispatch and its Event.
package session;

public class SessionManager {
    public Exception lastError;

    public void dispatchError(Object source, Object key, Exception error) {
        lastError = error;
    }

    public static class Event {
        public Object source;
        public Object key;
    }
}

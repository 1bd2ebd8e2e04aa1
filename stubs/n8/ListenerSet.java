// Stand-in for ExoPlayer's ListenerSet and its Event (not served).
package n8;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}

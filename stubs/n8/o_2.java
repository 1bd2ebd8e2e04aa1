// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: ListenerSet (n8.o_2) and its Event (a_2).
package n8;

public final class o_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}

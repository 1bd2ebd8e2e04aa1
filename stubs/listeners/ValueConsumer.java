// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a Consumer.
package listeners;

public interface ValueConsumer {
    void accept(Object value);
}

// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AudioRendererEventListener and its EventDispatcher.
package sink;

public interface SinkListener {
    void onSinkError(Exception error);

    class EventDispatcher {
        public SinkListener listener;
    }
}

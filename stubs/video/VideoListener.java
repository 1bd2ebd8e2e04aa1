// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: VideoRendererEventListener and its EventDispatcher.
package video;

public interface VideoListener {
    void onVideoSizeChanged(VideoSize size);

    class EventDispatcher {
        public VideoListener listener;
    }
}

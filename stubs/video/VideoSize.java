// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: VideoSize.
package video;

public class VideoSize {
    public int width;
    public int height;
}

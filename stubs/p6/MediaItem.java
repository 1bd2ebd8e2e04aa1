// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: MediaItem.
package p6;

public class MediaItem {
}

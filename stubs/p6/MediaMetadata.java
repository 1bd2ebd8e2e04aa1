// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: MediaMetadata.
package p6;

public class MediaMetadata {
}
